#!/usr/bin/env python3
"""Builds the resource APK that Robolectric loads, with Debian's aapt 1.

- src/main/res is copied to target/res-app with a generated values/public.xml that pins every resource it
  defines to the id that the given R.java files (app, com.valmenex, io.melrafen.offerwall) give it.
- Each AAR's res is copied to target/res/NAME in a form that aapt 1 (API 29) reads: folders for API 30 and
  later are left out, aapt 2's <macro> values are expanded, inline <aapt:attr> resources become files of
  their own, and attributes of the android namespace that API 29 lacks are dropped (in a declare-styleable
  such an attribute is renamed aaptcompat_android_X, so that the library's index constant stays).
- aapt packs all of them with the manifest into target/resources.ap_; its symbols give each library its
  R class (only the names of its own R.txt) in target/gen.
"""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET

ROOT = os.path.abspath(sys.argv[1])
TARGET = os.path.join(ROOT, 'libs', 'target')
AARS = os.path.join(TARGET, 'aar')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
GIVEN_R = ['src/main/java/high/reward/coin/fiesta/winprize/R.java', 'src/main/java/com/valmenex/R.java',
           'src/main/java/io/melrafen/offerwall/R.java']
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
AAPT_NS = 'http://schemas.android.com/aapt'
MAX_API = 29


def framework_names():
    cache = os.path.join(TARGET, 'framework-names.txt')
    if not os.path.exists(cache):
        out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r'spec resource 0x[0-9a-f]+ android:(\w+/\w+):', out)))
        with open(cache, 'w') as f:
            f.write('\n'.join(names))
    with open(cache) as f:
        return set(f.read().split())


def folder_api(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def copy_app_res(dest):
    """src/main/res plus values/public.xml that pins what it defines to the given R ids."""
    src = os.path.join(ROOT, 'src', 'main', 'res')
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(src, dest)
    defined = set()
    for folder in os.listdir(dest):
        kind = folder.split('-')[0]
        for name in os.listdir(os.path.join(dest, folder)):
            path = os.path.join(dest, folder, name)
            if kind != 'values':
                defined.add((kind, name.split('.')[0]))
            if not name.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            defined.update(('id', n) for n in re.findall(r'@\+id/(\w+)', text))
            if kind == 'values':
                for tag, n in re.findall(r'<(\w[\w-]*)\s[^>]*?name="([\w.]+)"', text):
                    if tag == 'item':
                        t = re.search(r'<item\s[^>]*?name="%s"[^>]*?type="(\w+)"' % re.escape(n), text)
                        if not t:
                            continue
                        tag = t.group(1)
                    tag = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None}.get(tag, tag)
                    if tag:
                        defined.add((tag, n.replace('.', '_')))
    pinned = {}
    for rfile in GIVEN_R:
        kind = None
        for line in open(os.path.join(ROOT, rfile), encoding='utf-8'):
            m = re.search(r'final class (\w+)', line)
            if m and m.group(1) != 'R':
                kind = m.group(1)
            m = re.search(r'public static int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
            if m and kind != 'styleable':
                pinned[(kind, m.group(1))] = int(m.group(2), 0)
    names = {}
    for folder in os.listdir(dest):
        if folder.split('-')[0] == 'values':
            for name in os.listdir(os.path.join(dest, folder)):
                text = open(os.path.join(dest, folder, name), encoding='utf-8').read()
                for n in re.findall(r'<style\s[^>]*?name="([\w.]+)"', text):
                    names[('style', n.replace('.', '_'))] = n
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    for (kind, name), value in sorted(pinned.items()):
        if (kind, name) in defined:
            lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, names.get((kind, name), name), value))
    lines.append('</resources>')
    os.makedirs(os.path.join(dest, 'values'), exist_ok=True)
    with open(os.path.join(dest, 'values', 'public.xml'), 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')


def known(attr, framework):
    return 'attr/' + attr in framework


def strip_unknown_attrs(text, framework):
    """Drops android:X="..." attributes that API 29 does not know."""
    return re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if known(m.group(1), framework) else '', text)


def extract_inline(path, folder_dir, base):
    """aapt 2's <aapt:attr name="android:X"><child/></aapt:attr> becomes a file of its own."""
    ET.register_namespace('android', ANDROID_NS)
    ET.register_namespace('aapt', AAPT_NS)
    tree = ET.parse(path)
    res_dir = os.path.dirname(folder_dir)
    count = 0
    for parent in list(tree.getroot().iter()):
        for child in list(parent):
            if child.tag != '{%s}attr' % AAPT_NS:
                continue
            inner = list(child)[0]
            kind = {'vector': 'drawable', 'animated-vector': 'drawable', 'pathInterpolator': 'interpolator'}.get(
                inner.tag, 'animator')
            name = '%s__%d' % (base, count)
            count += 1
            os.makedirs(os.path.join(res_dir, kind), exist_ok=True)
            ET.ElementTree(inner).write(os.path.join(res_dir, kind, name + '.xml'), encoding='utf-8',
                                        xml_declaration=True)
            attr = child.get('name').replace('android:', '{%s}' % ANDROID_NS)
            parent.set(attr, '@%s/%s' % (kind, name))
            parent.remove(child)
    tree.write(path, encoding='utf-8', xml_declaration=True)


def copy_lib_res(src, dest, framework, macros):
    for folder in sorted(os.listdir(src)):
        if folder_api(folder) > MAX_API:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dest, folder, name)
            if not name.endswith('.xml'):
                shutil.copy(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'<macro name="[^"]*">[^<]*</macro>\s*', '', text)
            for _ in range(5):
                text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
            if folder.startswith('values'):
                def styleable_attr(m):
                    return '<attr name="%s%s"/>' % ('android:' if known(m.group(1), framework) else 'aaptcompat_android_',
                                                   m.group(1))
                text = re.sub(r'<attr [^>]*?name="android:(\w+)"[^>]*/>', styleable_attr, text)
                text = re.sub(r'<id name="(\w+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
                text = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>\s*',
                              lambda m: m.group(0) if known(m.group(1), framework) else '', text)
                text = re.sub(r'<item name="android:(\w+)"[^>]*/>\s*',
                              lambda m: m.group(0) if known(m.group(1), framework) else '', text)
                # references to framework resources that API 29 lacks
                text = re.sub(r'<item name="[\w:.]+">@android:(\w+/\w+)</item>\s*',
                              lambda m: m.group(0) if m.group(1) in framework else '', text)
            else:
                # aapt 1 knows an id only after its @+id: a forward reference declares it too
                text = strip_unknown_attrs(text, framework).replace('"@id/', '"@+id/')
            with open(out, 'w', encoding='utf-8') as f:
                f.write(text)
            if 'aapt:attr' in text:
                extract_inline(out, os.path.join(dest, folder), name[:-4])


def compat_attrs(dirs):
    """Declares each aaptcompat_android_X that a styleable names."""
    names = set()
    for d in dirs:
        for folder in os.listdir(d):
            if folder.startswith('values'):
                for name in os.listdir(os.path.join(d, folder)):
                    names.update(re.findall(r'name="(aaptcompat_android_\w+)"', open(os.path.join(d, folder, name),
                                                                                      encoding='utf-8').read()))
    path = os.path.join(TARGET, 'res', '_compat', 'values')
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'compat_attrs.xml'), 'w') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join(
            '  <attr name="%s" format="reference|string|color|boolean|integer|float|dimension|fraction"/>\n' % n
            for n in sorted(names)))
    return os.path.dirname(path)


def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(None, 3)
        symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_library_r(package, rtxt, symbols):
    classes = {}
    for line in open(rtxt):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, name = parts[1], parts[2]
        found = symbols.get((kind, name)) or symbols.get((kind, name.replace('_android_', '_aaptcompat_android_')))
        if found is None:
            continue
        jtype, value = found
        if jtype == 'int[]':
            value = value.replace('{', '{ ').replace('}', ' }')
        classes.setdefault(kind, []).append('    public static %s %s = %s;' % (jtype, name, value))
    out = os.path.join(TARGET, 'gen', *package.split('.'))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for kind, fields in sorted(classes.items()):
            f.write('  public static final class %s {\n%s\n  }\n' % (kind, '\n'.join(fields)))
        f.write('}\n')


def main():
    framework = framework_names()
    app_res = os.path.join(TARGET, 'res-app')
    copy_app_res(app_res)
    macros = {}
    libs = []
    for aar in sorted(os.listdir(AARS)):
        res = os.path.join(AARS, aar, 'res')
        if aar.endswith('.aar') or not os.path.isdir(res) or not os.listdir(res):
            continue
        for folder in os.listdir(res):
            if folder.startswith('values'):
                for name in os.listdir(os.path.join(res, folder)):
                    macros.update(re.findall(r'<macro name="(\w+)">([^<]*)</macro>',
                                             open(os.path.join(res, folder, name), encoding='utf-8').read()))
        libs.append(aar)
    lib_dirs = []
    for aar in libs:
        dest = os.path.join(TARGET, 'res', aar)
        shutil.rmtree(dest, ignore_errors=True)
        copy_lib_res(os.path.join(AARS, aar, 'res'), dest, framework, macros)
        lib_dirs.append(dest)
    lib_dirs.append(compat_attrs(lib_dirs))
    tmp = os.path.join(TARGET, 'aapt-tmp')
    shutil.rmtree(tmp, ignore_errors=True)
    os.makedirs(tmp)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '-F', os.path.join(TARGET, 'resources.ap_'), '-J', tmp, '--output-text-symbols', tmp, '-S', app_res]
    for d in lib_dirs:
        cmd += ['-S', d]
    subprocess.run(cmd, check=True)
    symbols = read_symbols(os.path.join(tmp, 'R.txt'))
    shutil.rmtree(os.path.join(TARGET, 'gen'), ignore_errors=True)
    for aar in sorted(os.listdir(AARS)):
        rtxt = os.path.join(AARS, aar, 'R.txt')
        if aar.endswith('.aar') or not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        manifest = open(os.path.join(AARS, aar, 'AndroidManifest.xml'), encoding='utf-8').read()
        write_library_r(re.search(r'package="([\w.]+)"', manifest).group(1), rtxt, symbols)


if __name__ == '__main__':
    main()
