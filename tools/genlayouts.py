# Fills placeholder layouts (the generated empty FrameLayout) with the views their one code file looks up:
# findViewById<T>(R.id.x), findViewById(R.id.x) as T, (T) findViewById(R.id.x), getView<T>(R.id.x), getView(R.id.x) as T.
import os, re, sys
ROOT=os.getcwd(); SRC=ROOT+'/src/main/java'; RES=ROOT+'/src/main/res/layout'
skip=set(l.strip() for l in open(ROOT+'/not-yet-built.txt') if l.strip() and not l.startswith('#'))
PLACE='<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android"\n    android:layout_width="match_parent"\n    android:layout_height="match_parent" />'
WIDGETS={'TextView','ImageView','EditText','Button','LinearLayout','RelativeLayout','FrameLayout','ScrollView','CheckBox','ProgressBar','Switch','RadioButton','RadioGroup','ListView','GridView','SeekBar','Space','HorizontalScrollView','ImageButton','WebView'}
pats=[re.compile(r'findViewById<([\w.]+)>\(\s*R\.id\.(\w+)\s*\)'),
      re.compile(r'getView<([\w.]+)>\(\s*R\.id\.(\w+)\s*\)'),
      re.compile(r'\(\s*([\w.]+)\s*\)\s*(?:\w+\.)?(?:findViewById|getView)\(\s*R\.id\.(\w+)\s*\)'),
      re.compile(r'(?:findViewById|getView)\(\s*R\.id\.(\w+)\s*\)\s*as\??\s*([\w.]+)')]
done=0
for d,_,fs in os.walk(SRC):
    for f in fs:
        rel=os.path.relpath(os.path.join(d,f),SRC)
        if rel in skip or not f.endswith(('.kt','.java')): continue
        s=open(os.path.join(d,f),encoding='utf-8').read()
        lays=set(re.findall(r'R\.layout\.(\w+)',s))
        if len(lays)!=1: continue
        lay=lays.pop(); path=os.path.join(RES,lay+'.xml')
        if not os.path.exists(path) or PLACE not in open(path).read(): continue
        imports=dict((m.split('.')[-1],m) for m in re.findall(r'^import\s+([\w.]+)',s,re.M))
        pkg=re.search(r'^package\s+([\w.]+)',s,re.M).group(1)
        views=[]; seen=set()
        for i,p in enumerate(pats):
            for m in p.finditer(s):
                t,idn=(m.group(2),m.group(1)) if i==3 else (m.group(1),m.group(2))
                if idn in seen: continue
                seen.add(idn); views.append((t,idn))
        if not views: continue
        out=['<?xml version="1.0" encoding="utf-8"?>','<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"',
             '    android:layout_width="match_parent"','    android:layout_height="wrap_content"','    android:orientation="vertical">']
        for t,idn in views:
            t=t.rstrip('?')
            if '.' in t: fq=t
            elif t in WIDGETS: fq=t
            elif t=='View': fq='View'
            elif t in imports: fq=imports[t]
            elif os.path.exists(os.path.join(SRC,pkg.replace('.','/'),t+'.kt')) or os.path.exists(os.path.join(SRC,pkg.replace('.','/'),t+'.java')): fq=pkg+'.'+t
            else: fq=t
            extra=' android:text=""' if fq in ('TextView','Button','EditText') else ''
            out.append('    <%s android:id="@id/%s" android:layout_width="wrap_content" android:layout_height="wrap_content" />'%(fq,idn))
        out.append('</LinearLayout>\n')
        open(path,'w').write('\n'.join(out)); done+=1
        print(lay,'<-',rel,len(views))
print(done,'layouts filled')
