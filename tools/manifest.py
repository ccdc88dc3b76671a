# Writes src/main/AndroidManifest.xml: every Activity/Service/Receiver source file that builds (not listed in
# not-yet-built.txt) is declared; FirstLaunchActivity is the launcher.
import os, re
ROOT=os.getcwd()
skip=set(l.strip() for l in open(ROOT+'/not-yet-built.txt') if l.strip() and not l.startswith('#'))
acts=[]; 
for base in ['src/main/java']:
    for d,_,fs in os.walk(base):
        for f in fs:
            rel=os.path.relpath(os.path.join(d,f),base)
            if rel in skip: continue
            s=open(os.path.join(d,f),encoding='utf-8').read()
            m=re.search(r'^package\s+([\w.]+)',s,re.M)
            name=f.rsplit('.',1)[0]
            if not m: continue
            fq=m.group(1)+'.'+name
            if not name.startswith('Base') and 'abstract class' not in s and re.search(r'\bclass\s+'+name+r'\b[^{]*?(?:extends|:)\s*[\w.]*(Activity|h_2|g6\.a_2|a_2)\b',s) and name.endswith('Activity'):
                acts.append(fq)
acts.sort()
pkg='cn.cylatix.move.customer'
out=['<?xml version="1.0" encoding="utf-8"?>',
'<manifest xmlns:android="http://schemas.android.com/apk/res/android"',
'    package="%s"'%pkg,
'    android:versionCode="117"',
'    android:versionName="3.1.3">',
'    <uses-sdk android:minSdkVersion="21" android:targetSdkVersion="34" />',
'    <uses-permission android:name="android.permission.INTERNET" />',
'    <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE" />',
'    <uses-permission android:name="android.permission.ACCESS_FINE_LOCATION" />',
'    <uses-permission android:name="android.permission.ACCESS_COARSE_LOCATION" />',
'    <uses-permission android:name="android.permission.CAMERA" />',
'    <uses-permission android:name="android.permission.READ_EXTERNAL_STORAGE" />',
'    <uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE" />',
'    <uses-permission android:name="android.permission.POST_NOTIFICATIONS" />',
'    <application',
'        android:name="%s.application.IApplication"'%pkg,
'        android:icon="@mipmap/ic_launcher"' if os.path.exists(ROOT+'/src/main/res/mipmap/ic_launcher.png') else None,
'        android:label="@string/appName"',
'        android:networkSecurityConfig="@xml/network_security_config"',
'        android:theme="@style/AppTheme">']
out=[o for o in out if o]
for a in acts:
    short=a[len(pkg):] if a.startswith(pkg+'.') else a
    if a.endswith('.FirstLaunchActivity'):
        out+=['        <activity android:name="%s" android:exported="true" android:theme="@style/SplashTheme">'%short,
              '            <intent-filter>',
              '                <action android:name="android.intent.action.MAIN" />',
              '                <category android:name="android.intent.category.LAUNCHER" />',
              '            </intent-filter>',
              '        </activity>']
    elif a == pkg+'.activity.MainActivity':  # one main screen a task: a later start reaches its onNewIntent
        out.append('        <activity android:name="%s" android:launchMode="singleTask" />'%short)
    elif a.endswith('.wxapi.WXPayEntryActivity'):
        out.append('        <activity android:name="%s" android:exported="true" />'%short)
    else:
        out.append('        <activity android:name="%s" />'%short)
extra=[
 ('service/JPushService.java','        <service android:name=".service.JPushService" android:exported="false" />'),
 ('service/JPushReceiver.kt','        <receiver android:name=".service.JPushReceiver" android:exported="false">\n            <intent-filter>\n                <action android:name="cn.jpush.android.intent.RECEIVER_MESSAGE" />\n            </intent-filter>\n        </receiver>'),
]
for f,x in extra:
    if 'cn/cylatix/move/customer/'+f not in skip and os.path.exists(ROOT+'/src/main/java/cn/cylatix/move/customer/'+f): out.append(x)
out+=['        <provider',
'            android:name="androidx.core.content.FileProvider"',
'            android:authorities="%s.fileprovider"'%pkg,
'            android:exported="false"',
'            android:grantUriPermissions="true">',
'            <meta-data',
'                android:name="android.support.FILE_PROVIDER_PATHS"',
'                android:resource="@xml/file_paths" />',
'        </provider>',
'    </application>','</manifest>','']
open(ROOT+'/src/main/AndroidManifest.xml','w').write('\n'.join(out))
print(len(acts),'activities')
