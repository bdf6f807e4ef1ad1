#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root.

1. target/build-src: the source files in the build (src/main/java less build/excluded-sources.txt, plus stubs/),
   as links, with R.java beside them. With "true" as second argument every file of src/main/java is taken
   instead, into target/all-src (the developers' whole-tree compile, build/compile-all.sh).
2. The AARs that Maven copied to target/aars: classes into target/classes (test-only ones into
   target/test-classes), resources made readable for Debian's aapt (v1, API 29), manifests merged.
3. aapt: R.java for the app, com.custom.colorpicker and every library package, and target/resources.ap_,
   which Robolectric loads through com/android/tools/test_config.properties.
Usage: prepare.py <framework-res.apk> <all-sources true|cycle|false>
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

APP_PACKAGE = 'synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle'
OWN_R_PACKAGES = ['com.custom.colorpicker']
ANDROID = 'http://schemas.android.com/apk/res/android'
TOOLS = 'http://schemas.android.com/tools'

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, 'target')
framework_res = sys.argv[1]
all_sources = len(sys.argv) > 2 and sys.argv[2] in ('true', 'cycle')
# "cycle": every file but those that stay out for good (reason not "does not compile yet ..." nor "enters ...")
cycle_only = len(sys.argv) > 2 and sys.argv[2] == 'cycle'


def link_tree(dest, files):
    """Makes dest hold exactly the given {relative path: real path} as links."""
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    for rel, real in files.items():
        out = os.path.join(dest, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        os.symlink(real, out)


def excluded_sources(permanent_only=False):
    names = set()
    with open(os.path.join(root, 'build', 'excluded-sources.txt'), encoding='utf-8') as f:
        for line in f:
            if line.startswith('#') or not line.strip():
                continue
            path, _, reason = line.partition('#')
            if permanent_only and reason.strip().startswith(('does not compile yet', 'enters')):
                continue
            names.add(path.split()[0])
    return names


def sources():
    files = {}
    excluded = excluded_sources(permanent_only=True) if cycle_only else set() if all_sources else excluded_sources()
    for base in ('src/main/java', 'stubs'):
        top = os.path.join(root, base)
        for d, _, names in os.walk(top):
            for n in names:
                if n.endswith(('.java', '.kt')):
                    real = os.path.join(d, n)
                    rel = os.path.relpath(real, top)
                    if base == 'stubs' or rel not in excluded:
                        files[rel] = real
    if not all_sources:
        missing = excluded - set(os.path.relpath(os.path.join(d, n), os.path.join(root, 'src/main/java'))
                                 for d, _, ns in os.walk(os.path.join(root, 'src/main/java')) for n in ns)
        if missing:
            sys.exit('build/excluded-sources.txt names files that do not exist: ' + ', '.join(sorted(missing)))
    r_dir = os.path.join(target, 'generated-sources', 'r')
    for d, _, names in os.walk(r_dir):
        for n in names:
            files[os.path.relpath(os.path.join(d, n), r_dir)] = os.path.join(d, n)
    link_tree(os.path.join(target, 'all-src' if all_sources else 'build-src'), files)


# ---------------------------------------------------------------- AARs
def framework_names():
    """attr names that the framework of API 29 defines (aapt v1 links against it)."""
    cache = os.path.join(target, 'framework-attrs.txt')
    if not os.path.exists(cache):
        out = subprocess.run(['aapt', 'dump', 'resources', framework_res], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r'spec resource 0x\w+ android:attr/(\w+)', out)))
        with open(cache, 'w') as f:
            f.write('\n'.join(names))
    with open(cache) as f:
        return set(f.read().split())


def api_level(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def fix_values(text, known, macros):
    """Rewrites one values XML file into what aapt v1 reads."""
    text = re.sub(r'<macro name="[^"]*">.*?</macro>\s*', '', text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def attr(m):
        name = m.group(1)
        if name == 'lStar':
            return '<attr name="android_lStar" format="float"/>'
        if name not in known:
            return ''
        return '<attr name="android:%s"/>' % name
    text = re.sub(r'<attr\b[^>]*?\bname="android:(\w+)"[^>]*?(?:/>|>\s*</attr>)', attr, text)
    text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>\s*',
                  lambda m: m.group(0) if m.group(1) in known else '', text, flags=re.S)
    return inline_macros(text, macros)


def inline_macros(text, macros):
    return re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)


def fix_xml(text, known, macros, layout):
    """Rewrites one layout, drawable, color ... file: drops attributes that API 29 lacks."""
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)
    if layout:
        text = text.replace('"@id/', '"@+id/')
    return inline_macros(text, macros)


def unpack_aar(aar, classes_dir, known, res_root):
    name = os.path.basename(aar)[:-4]
    stamp = os.path.join(target, 'aar-stamps', name)
    res_out = os.path.join(res_root, name)
    info = {'res': None, 'package': None, 'manifest': None}
    with zipfile.ZipFile(aar) as z:
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        info['manifest'] = manifest
        info['package'] = re.search(r'package="([^"]+)"', manifest).group(1)
        has_r = 'R.txt' in z.namelist() and z.read('R.txt').strip()
        if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar):
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(z.open(entry)) as jar:
                        for member in jar.namelist():
                            # classes, and the Kotlin module files that make top-level functions visible
                            if (member.endswith('.class') and not member.startswith('META-INF/')) or \
                                    member.endswith('.kotlin_module'):
                                jar.extract(member, classes_dir)
            if os.path.isdir(res_out):
                shutil.rmtree(res_out)
            res_entries = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
            macros = {}
            for e in res_entries:
                if e.startswith('res/values') and e.endswith('.xml'):
                    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', z.read(e).decode('utf-8'), re.S):
                        macros[m.group(1)] = m.group(2).strip()
            for e in res_entries:
                folder = e.split('/')[1]
                if api_level(folder) > 29:
                    continue
                data = z.read(e)
                if e.endswith('.xml'):
                    text = data.decode('utf-8')
                    if folder.startswith('values'):
                        text = fix_values(text, known, macros)
                    else:
                        text = fix_xml(text, known, macros, folder.startswith('layout'))
                    data = text.encode('utf-8')
                out = os.path.join(res_out, e)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, 'wb') as f:
                    f.write(data)
            os.makedirs(os.path.dirname(stamp), exist_ok=True)
            open(stamp, 'w').close()
    if os.path.isdir(os.path.join(res_out, 'res')):
        info['res'] = os.path.join(res_out, 'res')
    info['has_r'] = bool(has_r)
    return info


# ---------------------------------------------------------------- manifest
def merge_manifests(app_manifest, libraries, out_path):
    ET.register_namespace('android', ANDROID)
    ET.register_namespace('tools', TOOLS)
    app = ET.parse(app_manifest).getroot()
    application = app.find('application')
    a = '{%s}name' % ANDROID
    permissions = {p.get(a) for p in app.findall('uses-permission')}
    components = {(c.tag, c.get(a)): c for c in application}
    for lib in libraries:
        text = lib['manifest'].replace('${applicationId}', APP_PACKAGE)
        node = ET.fromstring(text)
        for p in node.findall('uses-permission'):
            if p.get(a) not in permissions:
                permissions.add(p.get(a))
                app.insert(0, p)
        lib_app = node.find('application')
        if lib_app is None:
            continue
        for c in lib_app:
            name = c.get(a)
            if name and name.startswith('.'):
                c.set(a, lib['package'] + name)
            key = (c.tag, c.get(a))
            if key in components:
                known = {(x.tag, x.get(a)) for x in components[key]}
                for child in c:
                    if (child.tag, child.get(a)) not in known:
                        components[key].append(child)
            else:
                components[key] = c
                application.append(c)
    for el in app.iter():
        for k in [k for k in el.attrib if k.startswith('{%s}' % TOOLS)]:
            del el.attrib[k]
    app.set('package', APP_PACKAGE)
    os.makedirs(os.path.dirname(out_path), exist_ok=True)
    ET.ElementTree(app).write(out_path, encoding='utf-8', xml_declaration=True)


def main():
    known = framework_names()
    libraries = []
    res_root = os.path.join(target, 'aar-res')
    main_aars = sorted(os.listdir(os.path.join(target, 'aars', 'main')))
    for n in main_aars:
        libraries.append(unpack_aar(os.path.join(target, 'aars', 'main', n),
                                    os.path.join(target, 'classes'), known, res_root))
    for n in sorted(os.listdir(os.path.join(target, 'aars', 'test'))):
        if n not in main_aars:
            unpack_aar(os.path.join(target, 'aars', 'test', n), os.path.join(target, 'test-classes'), known,
                       os.path.join(target, 'aar-res-test'))

    manifest = os.path.join(target, 'merged', 'AndroidManifest.xml')
    merge_manifests(os.path.join(root, 'src/main/AndroidManifest.xml'), libraries, manifest)

    r_dir = os.path.join(target, 'generated-sources', 'r')
    if os.path.isdir(r_dir):
        shutil.rmtree(r_dir)
    os.makedirs(r_dir)
    assets = os.path.join(root, 'src/main/assets')
    packages = OWN_R_PACKAGES + sorted({lib['package'] for lib in libraries if lib['has_r']})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', framework_res, '-S', os.path.join(root, 'src/main/res')]
    for lib in libraries:
        if lib['res']:
            cmd += ['-S', lib['res']]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--extra-packages', ':'.join(packages), '-J', r_dir,
            '--output-text-symbols', os.path.join(target, 'merged'),
            '-F', os.path.join(target, 'resources.ap_')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit('aapt failed')

    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_merged_assets=%s\n' % (assets if os.path.isdir(assets) else os.path.join(target, 'merged')))
        f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    if not all_sources:
        main()
    sources()
