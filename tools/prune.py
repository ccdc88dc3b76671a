#!/usr/bin/env python3
"""Run from a checkout's root: compiles (mvn -o compile) and adds every source file with a compile error to
not-yet-built.txt, again and again, until the build passes. --reset first empties the 'left out' part
of the list (keeps the lines above '# Left out for good'), so it finds the largest set that builds now."""
import re, subprocess, sys, time, os
ROOT=os.getcwd(); LIST=os.path.join(ROOT,'not-yet-built.txt')
pat=re.compile(r'(?:\S*/)?target/staged-src/(\S+?\.(?:kt|java))(?::\d+:\d+: error|:\[\d+,\d+\])')
if '--reset' in sys.argv:
    s=open(LIST).read(); i=s.index('# Left out for good'); j=s.index('\n',i)
    open(LIST,'w').write(s[:j+1])
it=0
while True:
    it+=1; t=time.time()
    r=subprocess.run(['mvn','-B','-q','-o','compile'],cwd=ROOT,capture_output=True,text=True)
    out=r.stdout+r.stderr
    open('/tmp/prune_%s_%d.log'%(os.path.basename(ROOT),it),'w').write(out)
    bad=sorted(set(pat.findall(out)))
    print('iter',it,'rc',r.returncode,'bad',len(bad),'%.0fs'%(time.time()-t),flush=True)
    if r.returncode==0: break
    if not bad:
        print(out[-4000:]); sys.exit(1)
    with open(LIST,'a') as f:
        for b in bad: f.write(b+'\n')
# keep the list sorted below the header
s=open(LIST).read(); i=s.index('# Left out for good'); j=s.index('\n',i)
body=sorted(set(l for l in s[j+1:].split('\n') if l.strip()))
open(LIST,'w').write(s[:j+1]+''.join(l+'\n' for l in body))
