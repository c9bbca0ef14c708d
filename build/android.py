#!/usr/bin/env python3
"""Android side of the build: puts the classes of the AAR dependencies on the class path, and makes the
R classes and the resource package with Debian's aapt2 (for the main code and for Robolectric).

Maven copies the AARs to target/aar-files/{main,test}; this script unpacks each into target/aar/<name>,
adds its classes to target/aar-classes and target/classes (test-only AARs to target/test-classes), then links
src/main/res over every AAR's res with aapt2, for the app's package and for each package whose R the code uses.
The second program (com.example.integrationyumiyoc) is linked on its own, from src/integrationyumiyoc (its manifest
and res), into its own resource package and R.
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
API = 29  # the API level of that framework
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
RES = os.path.join(ROOT, 'src/main/res')
ASSETS = os.path.join(ROOT, 'src/main/assets')
R_OUT = os.path.join(TARGET, 'generated-sources/r')
APK = os.path.join(TARGET, 'resources.ap_')
SECOND = os.path.join(ROOT, 'src/integrationyumiyoc')
SECOND_MANIFEST = os.path.join(SECOND, 'AndroidManifest.xml')
SECOND_APK = os.path.join(TARGET, 'integrationyumiyoc-resources.ap_')
# packages of the project whose R classes the code names (com.gi.elmundo.main is the manifest's own);
# com.cyratra.android.plus and com.dailymotion.player.android.sdk keep the R.java files they came with
PROJECT_R = ['com.ue.projects.framework.library', 'com.ue.projects.framework.uecoreeditorial',
             'com.ue.projects.framework.uemenu', 'com.ue.projects.framework.ueeventosdeportivos',
             'com.ue.projects.framework.uegraphs', 'com.ue.projects.framework.uecomponents',
             'com.ue.projects.framework.dfplibrary', 'com.ue.projects.framework.ueregistro',
             'es.telvaro.uealtavoz', 'com.beltara.hoood', 'com.gi.elmundopaywall', 'com.gi.elmundodata',
             'com.dailymotion.player.android.sdk.ads', 'com.cyratra.android']


def unpack(kind, classes_dir, skip=()):
    src = os.path.join(TARGET, 'aar-files', kind)
    names = []
    for f in sorted(os.listdir(src)) if os.path.isdir(src) else []:
        name = re.sub(r'-\d[\w.\-]*\.aar$', '', f)
        if not f.endswith('.aar') or name in skip:
            continue
        names.append(name)
        out = os.path.join(TARGET, 'aar', name)
        stamp = os.path.join(out, '.unpacked')
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(os.path.join(src, f)):
            continue
        with zipfile.ZipFile(os.path.join(src, f)) as z:
            z.extractall(out)
        jars = [os.path.join(out, 'classes.jar')]
        libs = os.path.join(out, 'libs')
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs))] if os.path.isdir(libs) else []
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    # Kotlin finds top-level functions through META-INF/*.kotlin_module
                    z.extractall(classes_dir, [n for n in z.namelist()
                                               if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
        open(stamp, 'w').close()
    return names


for prefix, uri in (('android', 'http://schemas.android.com/apk/res/android'),
                    ('tools', 'http://schemas.android.com/tools'),
                    ('app', 'http://schemas.android.com/apk/res-auto'),
                    ('xliff', 'urn:oasis:names:tc:xliff:document:1.2')):
    ET.register_namespace(prefix, uri)


def framework_attrs():
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+)', dump))


def old_res(aar_dir, known):
    """A copy of an AAR's res that Debian's aapt2 (2.19) links against the API 29 framework: the later form of ids (<id>), macros
    (substituted where they are used), percentage dimens, attrs declared twice in one styleable and forward ids are written
    the old way; resources for API levels past the framework's, and framework attributes it lacks, are left out."""
    src = os.path.join(aar_dir, 'res')
    out = os.path.join(aar_dir, 'res-old')
    if os.path.isdir(out):
        return out
    macros = {}
    trees = {}
    dirs = [d for d in sorted(os.listdir(src)) if int((re.search(r'-v(\d+)', d) or [0, 0])[1]) <= API]
    for d in dirs:
        for f in sorted(os.listdir(os.path.join(src, d))):
            path = os.path.join(src, d, f)
            if d.startswith('values') and f.endswith('.xml'):
                tree = ET.parse(path)
                root = tree.getroot()
                for el in list(root):
                    if el.tag == 'id':
                        el.tag = 'item'
                        el.set('type', 'id')
                    elif (el.text or '').strip().endswith('%') and el.tag == 'dimen':
                        el.tag = 'item'
                        el.set('type', 'dimen')
                    elif el.tag == 'macro':
                        macros[el.get('name')] = (el.text or '').strip()
                        root.remove(el)
                    elif el.tag == 'declare-styleable':
                        seen = set()
                        for attr in list(el):
                            name = attr.get('name', '')
                            if name in seen:
                                el.remove(attr)
                            elif name.startswith('android:') and name[8:] not in known:
                                # keeps the field name R.styleable.X_android_name that the library reads
                                attr.set('name', 'android_' + name[8:])
                                attr.set('format', 'reference|string|color|float|dimension|integer|boolean')
                            elif name.startswith('android:'):
                                attr.attrib.pop('format', None)
                            seen.add(name)
                    elif el.tag == 'style':
                        for item in list(el):
                            name = item.get('name', '')
                            if name.startswith('android:') and name[8:] not in known:
                                el.remove(item)
                trees[path] = tree
    for d in dirs:
        os.makedirs(os.path.join(out, d), exist_ok=True)
        for f in sorted(os.listdir(os.path.join(src, d))):
            path, dest = os.path.join(src, d, f), os.path.join(out, d, f)
            if path in trees:
                trees[path].write(dest, encoding='utf-8', xml_declaration=True)
            else:
                shutil.copyfile(path, dest)
            if f.endswith('.xml'):
                with open(dest, encoding='utf-8') as fh:
                    text = fh.read()
                new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                if not d.startswith('values'):
                    new = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', new)
                if d.startswith('layout'):
                    new = new.replace('"@id/', '"@+id/')
                if new != text:
                    with open(dest, 'w', encoding='utf-8') as fh:
                        fh.write(new)
    return out


def compiled(res, into, name='res.zip'):
    """aapt2 compile of one res folder (a library's once, the app's at every build)."""
    out = os.path.join(into, name)
    if not os.path.exists(out):
        r = subprocess.run(['aapt2', 'compile', '--dir', res, '-o', out])
        if r.returncode:
            sys.exit(r.returncode)
    return out


def package_of(aar_dir):
    with open(os.path.join(aar_dir, 'AndroidManifest.xml'), encoding='utf-8') as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def write_r_classes(packages):
    """aapt writes the app's R; every other package's R extends its inner classes, so that one copy of
    the numbers serves all (the JVM finds a static field in the superclass)."""
    path = os.path.join(R_OUT, 'com/gi/elmundo/main/R.java')
    with open(path, encoding='utf-8') as f:
        text = f.read()
    text = text.replace('public static final class ', 'public static class ')
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)
    types = re.findall(r'public static class (\w+) \{', text)
    for package in packages:
        if package == 'com.gi.elmundo.main':
            continue
        out = os.path.join(R_OUT, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, 'w', encoding='utf-8') as f:
            f.write('package %s;\n\npublic final class R {\n' % package)
            f.writelines('    public static final class %s extends com.gi.elmundo.main.R.%s {}\n' % (t, t) for t in types)
            f.write('}\n')


def main():
    main_aars = unpack('main', os.path.join(TARGET, 'aar-classes'))
    shutil.copytree(os.path.join(TARGET, 'aar-classes'), os.path.join(TARGET, 'classes'), dirs_exist_ok=True)
    unpack('test', os.path.join(TARGET, 'test-classes'), skip=set(main_aars))
    libs = [os.path.join(TARGET, 'aar', n) for n in main_aars]
    known = framework_attrs()
    packages = PROJECT_R + [package_of(d) for d in libs]
    # libraries first, the app's res last: an overlay overrides what comes before it
    zips = [compiled(old_res(d, known), d) for d in libs if os.path.isdir(os.path.join(d, 'res'))]
    if os.path.exists(os.path.join(TARGET, 'app-res.zip')):
        os.remove(os.path.join(TARGET, 'app-res.zip'))
    zips.append(compiled(RES, TARGET, 'app-res.zip'))
    cmd = ['aapt2', 'link', '--auto-add-overlay', '--manifest', MANIFEST, '-I', FRAMEWORK, '--java', R_OUT,
           '-o', APK] + [a for z in zips for a in ('-R', z)]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    shutil.rmtree(R_OUT, ignore_errors=True)
    os.makedirs(R_OUT)
    r = subprocess.run(cmd)
    if r.returncode:
        sys.exit(r.returncode)
    write_r_classes(sorted(set(packages)))
    second_res = os.path.join(TARGET, 'integrationyumiyoc-res.zip')
    if os.path.exists(second_res):
        os.remove(second_res)
    r = subprocess.run(['aapt2', 'link', '--manifest', SECOND_MANIFEST, '-I', FRAMEWORK, '--java', R_OUT,
                        '-o', SECOND_APK, compiled(os.path.join(SECOND, 'res'), TARGET, os.path.basename(second_res))])
    if r.returncode:
        sys.exit(r.returncode)
    # Robolectric reads the app's config from com/android/tools; the second program's test reads its own (see its runner)
    for folder, lines in (('com/android/tools', (MANIFEST, APK, 'com.gi.elmundo.main', ASSETS)),
                          ('com/example/integrationyumiyoc', (SECOND_MANIFEST, SECOND_APK, 'com.example.integrationyumiyoc'))):
        config = os.path.join(TARGET, 'test-classes', folder, 'test_config.properties')
        os.makedirs(os.path.dirname(config), exist_ok=True)
        with open(config, 'w') as f:
            f.writelines('%s=%s\n' % line for line in zip(('android_merged_manifest', 'android_resource_apk',
                                                              'android_custom_package', 'android_merged_assets'), lines))


if __name__ == '__main__':
    main()
