# Fetches these AARs and jars (androidx.* unless org.*) alone into target/classes, with an R class from each R.txt.
import glob, io, os, re, subprocess, zipfile
A = """activity activity:1.12.0 activity-compose:1.12.0
annotation annotation-jvm:1.9.1:jar
arch.core core-runtime:2.2.0 core-common:2.2.0:jar
collection collection-jvm:1.5.0:jar
compose.animation animation-android:1.10.0 animation-core-android:1.10.0
compose.foundation foundation-android:1.10.0 foundation-layout-android:1.10.0
compose.material3 material3-android:1.4.0
compose.material material-ripple-android:1.8.1
compose.runtime runtime-android:1.10.0 runtime-retain-android:1.10.0 runtime-saveable-android:1.10.0
compose.ui ui-android:1.10.0 ui-geometry-android:1.10.0 ui-graphics-android:1.10.0 ui-text-android:1.10.0 ui-unit-android:1.10.0 ui-util-android:1.10.0
core core:1.16.0 core-viewtree:1.0.0
customview customview-poolingcontainer:1.0.0
lifecycle lifecycle-livedata-core:2.6.1 lifecycle-runtime-android:2.10.0 lifecycle-runtime-compose-android:2.10.0 lifecycle-viewmodel-android:2.9.4 lifecycle-viewmodel-savedstate:2.6.1 lifecycle-common-jvm:2.10.0:jar
navigationevent navigationevent-android:1.0.0
savedstate savedstate-android:1.3.2 savedstate-compose-android:1.3.2
test monitor:1.8.0
org.jetbrains.compose.components components-resources-android:1.10.0"""
if not os.path.isdir('target/classes/androidx'):
    for group, *artifacts in map(str.split, A.splitlines()):
        for artifact in artifacts:
            subprocess.run(['mvn', '-q', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy',
                            f'-Dartifact={group if group.startswith("org.") else "androidx." + group}:{artifact}' + ':aar' * (artifact.count(':') < 2)], check=True)
    for i, name in enumerate(sorted(os.listdir('target/dependency'))):
        z = zipfile.ZipFile('target/dependency/' + name)
        (z if name.endswith('.jar') else zipfile.ZipFile(io.BytesIO(z.read('classes.jar')))).extractall('target/classes')
        r = {}
        for n, line in enumerate(z.read('R.txt').decode().splitlines() if 'R.txt' in z.namelist() else []):
            kind, type, field, value = line.split(' ', 3)
            r.setdefault(type, []).append(f'public static {kind} {field}={value if type == "styleable" else 0x7f000000 + i * 4096 + n};')
        if r:
            os.makedirs(f'target/r/{i}')
            open(f'target/r/{i}/R.java', 'w').write(re.sub('(?s).*package="([^"]+).*', r'package \1;', z.read('AndroidManifest.xml').decode())
                + 'public final class R{' + ''.join(f'public static final class {t}{{{"".join(v)}}}' for t, v in r.items()) + '}')
    subprocess.run(['javac', '-d', 'target/classes'] + glob.glob('target/r/*/R.java'), check=True)
