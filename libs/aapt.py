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
- aapt 1 insists that attr is the package's first type (0x7f01), while the given R.java files put anim there
  and attr at 0x7f04. So aapt gets the two type ids swapped, and the APK's resources.arsc and binary XML
  files are rewritten afterwards with every id of those two types swapped back (swap_ids).
"""
import os
import re
import shutil
import subprocess
import sys
import struct
import xml.etree.ElementTree as ET
import zipfile

ROOT = os.path.abspath(sys.argv[1])
TARGET = os.path.join(ROOT, 'libs', 'target')
AARS = os.path.join(TARGET, 'aar')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
GIVEN_R = ['src/main/java/high/reward/coin/fiesta/winprize/R.java', 'src/main/java/com/valmenex/R.java',
           'src/main/java/io/melrafen/offerwall/R.java']
ANDROID_NS = 'http://schemas.android.com/apk/res/android'
AAPT_NS = 'http://schemas.android.com/aapt'
MAX_API = 29
ATTR_TYPE, FIRST_TYPE = 0x04, 0x01  # attr's and anim's type ids in the given R.java files


def swap(value):
    """Swaps the type ids of attr and of the first type in a package-0x7f resource id."""
    if value >> 24 == 0x7f and (value >> 16) & 0xff in (ATTR_TYPE, FIRST_TYPE):
        return value ^ ((ATTR_TYPE ^ FIRST_TYPE) << 16)
    return value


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
    defined, plus_ids, value_ids = set(), set(), set()
    for folder in os.listdir(dest):
        kind = folder.split('-')[0]
        for name in os.listdir(os.path.join(dest, folder)):
            path = os.path.join(dest, folder, name)
            if kind != 'values':
                defined.add((kind, name.split('.')[0]))
            if not name.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            plus_ids.update(re.findall(r'@\+id/(\w+)', text))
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
                    if tag == 'id':
                        value_ids.add(n)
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
    defined.update(('id', n) for n in plus_ids)
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    # aapt 1 takes a public id only for an id that values declare, not for one that only an @+id makes
    lines += ['  <item type="id" name="%s"/>' % n for n in sorted(plus_ids - value_ids)]
    for (kind, name), value in sorted(pinned.items()):
        if (kind, name) in defined:
            lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, names.get((kind, name), name), swap(value)))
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
        value = re.sub(r'0x[0-9a-f]{8}', lambda m: '0x%08x' % swap(int(m.group(0), 16)), parts[3].strip())
        symbols[(parts[1], parts[2])] = (parts[0], value)
    return symbols


REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)  # Res_value: reference, attribute, dynamic reference/attribute


def swap_value(buf, pos):
    """Swaps the id in the Res_value at pos if it refers to a resource."""
    if buf[pos + 3] in REFERENCE_TYPES:
        struct.pack_into('<I', buf, pos + 4, swap(struct.unpack_from('<I', buf, pos + 4)[0]))


def swap_u32(buf, pos):
    struct.pack_into('<I', buf, pos, swap(struct.unpack_from('<I', buf, pos)[0]))


def chunks(buf, start, end):
    while start < end:
        kind, header, size = struct.unpack_from('<HHI', buf, start)
        yield start, kind, header, size
        start += size


def swap_type_names(buf, pool):
    """Swaps the names of the two types in the package's type string pool (both have 4 letters)."""
    count, _, flags, strings = struct.unpack_from('<IIII', buf, pool + 8)
    offsets = struct.unpack_from('<%dI' % count, buf, pool + 28)
    first, attr = pool + strings + offsets[FIRST_TYPE - 1], pool + strings + offsets[ATTR_TYPE - 1]
    span = (2, 6) if flags & 0x100 else (2, 10)  # UTF-8: two length bytes; UTF-16: one length unit
    a, b = slice(attr + span[0], attr + span[1]), slice(first + span[0], first + span[1])
    assert bytes(buf[b]).decode('utf-8' if flags & 0x100 else 'utf-16-le') == 'attr'
    buf[a], buf[b] = buf[b], buf[a]


def swap_table(buf):
    for pkg, kind, header, size in chunks(buf, struct.unpack_from('<H', buf, 2)[0], len(buf)):
        if kind != 0x0200:
            continue
        type_strings = struct.unpack_from('<I', buf, pkg + 268)[0]
        swap_type_names(buf, pkg + type_strings)
        for pos, kind, header, size in chunks(buf, pkg + header, pkg + size):
            if kind in (0x0201, 0x0202) and buf[pos + 8] in (ATTR_TYPE, FIRST_TYPE):
                buf[pos + 8] ^= ATTR_TYPE ^ FIRST_TYPE
            if kind != 0x0201:
                continue
            count, entries = struct.unpack_from('<II', buf, pos + 12)
            for offset in struct.unpack_from('<%dI' % count, buf, pos + header):
                if offset == 0xffffffff:
                    continue
                entry = pos + entries + offset
                entry_size, flags = struct.unpack_from('<HH', buf, entry)
                if not flags & 0x0001:
                    swap_value(buf, entry + entry_size)
                    continue
                swap_u32(buf, entry + 8)  # parent style
                for i in range(struct.unpack_from('<I', buf, entry + 12)[0]):
                    swap_u32(buf, entry + entry_size + 12 * i)  # attribute of the bag item
                    swap_value(buf, entry + entry_size + 12 * i + 4)


def swap_xml(buf):
    for pos, kind, header, size in chunks(buf, struct.unpack_from('<H', buf, 2)[0], len(buf)):
        if kind == 0x0180:
            for i in range((size - header) // 4):
                swap_u32(buf, pos + header + 4 * i)
        elif kind == 0x0102:
            start, attr_size, count = struct.unpack_from('<HHH', buf, pos + header + 8)
            for i in range(count):
                swap_value(buf, pos + header + start + attr_size * i + 12)
        elif kind == 0x0104:
            swap_value(buf, pos + header + 4)


def swap_ids(apk):
    """Rewrites the APK with the ids of attr and of the first type swapped back (see the top)."""
    with zipfile.ZipFile(apk) as old:
        items = [(info, old.read(info)) for info in old.infolist()]
    with zipfile.ZipFile(apk, 'w') as new:
        for info, data in items:
            buf = bytearray(data)
            if info.filename == 'resources.arsc':
                swap_table(buf)
            elif info.filename.endswith('.xml') and buf[:2] == b'\x03\x00':
                swap_xml(buf)
            new.writestr(info, bytes(buf))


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
    swap_ids(os.path.join(TARGET, 'resources.ap_'))
    symbols = read_symbols(os.path.join(tmp, 'R.txt'))
    shutil.rmtree(os.path.join(TARGET, 'gen'), ignore_errors=True)
    for aar in sorted(os.listdir(AARS)):
        rtxt = os.path.join(AARS, aar, 'R.txt')
        if aar.endswith('.aar') or not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0:
            continue
        manifest = open(os.path.join(AARS, aar, 'AndroidManifest.xml'), encoding='utf-8').read()
        write_library_r(re.search(r'package="([\w.]+)"', manifest).group(1), rtxt, symbols)
    # R classes of the SDK packages whose resources are the project's own (libs/R-PACKAGE.txt, as an AAR's R.txt)
    for name in sorted(os.listdir(os.path.join(ROOT, 'libs'))):
        if name.startswith('R-') and name.endswith('.txt'):
            write_library_r(name[2:-4], os.path.join(ROOT, 'libs', name), symbols)


if __name__ == '__main__':
    main()
