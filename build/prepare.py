"""Prepares the app module's build in TARGET (build/app/target):

1. TARGET/sources: the files of src/main/java that build/left-out.txt does not name, and the
   stand-ins of stubs/java;
2. TARGET/aar-res: the AARs' res/ rewritten into what Debian's aapt (v1) reads;
3. TARGET/supplement.apk: the framework resources newer than framework-res.apk (API 29) that the
   resources use, declared with their real ids, read from android-all;
4. aapt's link of src/main/res, src/main/assets and the AARs' res into TARGET/resources.ap_, the
   app's R, and each library's R with the symbols of its own R.txt.

Usage: prepare.py ROOT TARGET ANDROID_ALL_JAR
"""
import glob, os, re, shutil, subprocess, sys
from xml.dom import minidom

root, target, android_all = sys.argv[1:4]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
AARS = os.path.join(root, 'build/libs/target/aars')


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def copy_sources():
    left_out = set()
    for line in open(os.path.join(root, 'build/left-out.txt'), encoding='utf-8'):
        line = line.split('#')[0].strip()
        if line:
            left_out.add(line)
    java = os.path.join(root, 'src/main/java')
    sources = os.path.join(target, 'sources')
    shutil.rmtree(sources, ignore_errors=True)
    for path in glob.glob(java + '/**/*', recursive=True):
        rel = os.path.relpath(path, java)
        if path.endswith(('.java', '.kt')) and rel not in left_out:
            os.makedirs(os.path.dirname(os.path.join(sources, rel)), exist_ok=True)
            shutil.copy2(path, os.path.join(sources, rel))
    stubs = os.path.join(root, 'stubs/java')
    for path in glob.glob(stubs + '/**/*', recursive=True):
        if path.endswith(('.java', '.kt')):
            rel = os.path.relpath(path, stubs)
            os.makedirs(os.path.dirname(os.path.join(sources, rel)), exist_ok=True)
            shutil.copy2(path, os.path.join(sources, rel))
    missing = left_out - {os.path.relpath(p, java) for p in glob.glob(java + '/**/*', recursive=True)}
    if missing:
        sys.exit('build/left-out.txt names files that do not exist: %s' % sorted(missing))


# ---- 2. the AARs' resources, rewritten for aapt v1 ----

def drop_duplicate_styleable_attrs(block):
    seen = set()

    def one(m):
        name = re.search(r'name="([^"]+)"', m.group(1)).group(1)
        if name in seen:
            return ''
        seen.add(name)
        text = m.group(0)
        if name.startswith('android:'):
            text = re.sub(r'\s+format="[^"]*"', '', text)
        return text
    return re.sub(r'<attr\b([^>]*?)(?:/>|>.*?</attr>)', one, block, flags=re.S)


def rewrite_values(text, macros):
    text = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<(overlayable|staging-public-group)\b.*?</\1>', '', text, flags=re.S)
    text = re.sub(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>',
                  lambda m: drop_duplicate_styleable_attrs(m.group(0)), text, flags=re.S)
    return expand_macros(text, macros)


def expand_macros(text, macros):
    for _ in range(10):
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
        if new == text:
            break
        text = new
    return text


def kind_of(element):
    if element.tagName in ('objectAnimator', 'animator', 'set', 'propertyValuesHolder'):
        return 'animator'
    if element.tagName.endswith('Interpolator'):
        return 'interpolator'
    return 'drawable'


def move_inline_attrs(out_dir, folder, name, text):
    """Moves each inline <aapt:attr> into a file of its own, in FOLDER's qualifiers, innermost first."""
    qualifiers = folder[len(folder.split('-')[0]):]
    if '<aapt:attr' not in text:
        return text
    doc = minidom.parseString(text.encode('utf-8'))
    root_element = doc.documentElement
    namespaces = {k: v for k, v in root_element.attributes.items() if k.startswith('xmlns:')}
    count = [0]

    def visit(node):
        for child in list(node.childNodes):
            if child.nodeType == child.ELEMENT_NODE:
                visit(child)
        if node.nodeType == node.ELEMENT_NODE and node.tagName == 'aapt:attr':
            inner = [c for c in node.childNodes if c.nodeType == c.ELEMENT_NODE][0]
            for k, v in namespaces.items():
                if k != 'xmlns:aapt' and not inner.hasAttribute(k):
                    inner.setAttribute(k, v)
            kind = kind_of(inner)
            count[0] += 1
            new_name = '%s__inline%d' % (name, count[0])
            write(os.path.join(out_dir, kind + qualifiers, new_name + '.xml'),
                  '<?xml version="1.0" encoding="utf-8"?>\n' + inner.toxml())
            node.parentNode.setAttribute(node.getAttribute('name'), '@%s/%s' % (kind, new_name))
            node.parentNode.removeChild(node)
    visit(root_element)
    if root_element.hasAttribute('xmlns:aapt'):
        root_element.removeAttribute('xmlns:aapt')
    return doc.toxml()


def rewrite_aar_resources():
    out = os.path.join(target, 'aar-res')
    stamp = os.path.join(out, '.done')
    dirs = sorted(d for d in glob.glob(AARS + '/*/res') if os.listdir(d))
    key = '\n'.join(dirs + [str(os.path.getmtime(__file__))])
    if os.path.exists(stamp) and read(stamp) == key:
        return [os.path.join(out, os.path.basename(os.path.dirname(d))) for d in dirs]
    shutil.rmtree(out, ignore_errors=True)
    macros = {}
    for path in glob.glob(AARS + '/*/res/values*/*.xml'):
        for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', read(path), re.S):
            macros[m.group(1)] = m.group(2).strip()
    result = []
    for res in dirs:
        res_out = os.path.join(out, os.path.basename(os.path.dirname(res)))
        result.append(res_out)
        for path in glob.glob(res + '/*/*'):
            rel = os.path.relpath(path, res)
            folder = rel.split('/')[0]
            if not path.endswith('.xml'):
                os.makedirs(os.path.dirname(os.path.join(res_out, rel)), exist_ok=True)
                shutil.copy(path, os.path.join(res_out, rel))
                continue
            text = read(path)
            if folder.startswith('values'):
                text = rewrite_values(text, macros)
            else:
                text = expand_macros(text, macros).replace('"@id/', '"@+id/')
                name = os.path.splitext(os.path.basename(path))[0]
                text = move_inline_attrs(res_out, folder, name, text)
            write(os.path.join(res_out, rel), text)
    write(stamp, key)
    return result


# ---- 3. framework resources newer than API 29 ----

def supplement(resource_dirs):
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    known = set(re.findall(r'spec resource 0x\w+ android:(\w+/\w+):', dump))
    used = set()
    for d in resource_dirs:
        for path in glob.glob(d + '/*/*.xml'):
            text = read(path)
            used.update(re.findall(r'[@?]android:(\w+/\w+)', text))
            used.update('attr/' + a for a in re.findall(r'\bandroid:(\w+)=', text))
            used.update('attr/' + a for a in re.findall(r'name="android:(\w+)"', text))
    needed = sorted(u for u in used - known if not u.startswith('attr/attr'))
    ids = {}
    by_type = {}
    for type_name, name in (u.split('/') for u in needed):
        by_type.setdefault(type_name, []).append(name)
    for type_name, names in by_type.items():
        javap = subprocess.run(['javap', '-constants', '-cp', android_all, 'android.R$' + type_name],
                               capture_output=True, text=True).stdout
        for name, value in re.findall(r'int (\w+) = (-?\d+);', javap):
            if name in names:
                ids[(type_name, name)] = int(value)
    home = os.path.join(target, 'supplement')
    shutil.rmtree(home, ignore_errors=True)
    values, public = [], []
    for (type_name, name), value in sorted(ids.items()):
        if type_name == 'attr':
            values.append('<attr name="%s" format="float"/>' % name if name == 'lStar' else '<attr name="%s"/>' % name)
        elif type_name == 'color':
            values.append('<color name="%s">#ff808080</color>' % name)
        else:
            values.append('<item type="%s" name="%s"/>' % (type_name, name))
        public.append('<public type="%s" name="%s" id="0x%08x"/>' % (type_name, name, value))
    write(home + '/res/values/values.xml', '<resources>\n%s\n</resources>\n' % '\n'.join(values))
    write(home + '/res/values/public.xml', '<resources>\n%s\n</resources>\n' % '\n'.join(public))
    write(home + '/AndroidManifest.xml', '<manifest package="android"/>\n')
    apk = os.path.join(target, 'supplement.apk')
    result = subprocess.run(['aapt', 'package', '-f', '-x', '-M', home + '/AndroidManifest.xml', '-S', home + '/res',
                             '-I', FRAMEWORK, '-F', apk], capture_output=True, text=True)
    if result.returncode:
        sys.exit('aapt failed on the supplement:\n' + result.stderr)
    return apk


# ---- 4. the link, and the R classes ----

def library_packages():
    packages = {}
    for manifest in glob.glob(AARS + '/*/AndroidManifest.xml'):
        r_txt = os.path.join(os.path.dirname(manifest), 'R.txt')
        if os.path.exists(r_txt) and os.path.getsize(r_txt):
            package = re.search(r'package="([^"]+)"', read(manifest)).group(1)
            packages.setdefault(package, set()).update(
                tuple(line.split()[1:3]) for line in open(r_txt) if line.strip())
    return packages


def write_library_r(app_symbols):
    for package, symbols in library_packages().items():
        classes = {}
        for type_name, name in sorted(symbols):
            line = app_symbols.get((type_name, name))
            if line:
                classes.setdefault(type_name, []).append(line)
        body = ''.join('    public static final class %s {\n%s    }\n' % (t, ''.join(
            '        public static %s;\n' % l for l in lines)) for t, lines in classes.items())
        write(os.path.join(target, 'sources', package.replace('.', '/'), 'R.java'),
              'package %s;\n\npublic final class R {\n%s}\n' % (package, body))


def link(resource_dirs, supplement_apk):
    manifest = os.path.join(root, 'src/main/AndroidManifest.xml')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest]
    app_res = os.path.join(root, 'src/main/res')
    if os.path.isdir(app_res):
        command += ['-S', app_res]
    for d in resource_dirs:
        command += ['-S', d]
    assets = os.path.join(root, 'src/main/assets')
    if os.path.isdir(assets):
        command += ['-A', assets]
    command += ['-I', supplement_apk, '-I', FRAMEWORK, '-J', os.path.join(target, 'sources'),
                '--output-text-symbols', target, '-F', os.path.join(target, 'resources.ap_')]
    result = subprocess.run(command, capture_output=True, text=True)
    errors = [l for l in result.stderr.splitlines() if 'warning' not in l.lower()]
    if result.returncode:
        sys.exit('aapt failed:\n' + '\n'.join(errors))
    app_symbols = {}
    for line in open(os.path.join(target, 'R.txt')):
        kind, type_name, name, value = line.split(' ', 3)
        value = value.strip()
        app_symbols[(type_name, name)] = '%s %s = %s' % (kind, name, value if kind == 'int' else 'new int[]' + value)
    write_library_r(app_symbols)


copy_sources()
dirs = rewrite_aar_resources()
link(dirs, supplement(dirs + [os.path.join(root, 'src/main/res')]))
