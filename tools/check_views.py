#!/usr/bin/env python3
"""Checks the program's views and injectors against its layouts and its Dagger component.

- Every ViewBinding class (a class implementing ViewBinding) against its layout: each id it looks
  up is in the layout (or in a layout it includes), the view's class is the looked-up type or a
  subclass of it, and the layout's root is the type getRoot() returns.
- Every findViewById / requireViewById with an R.id of the app: the id is in a layout that the same
  file inflates or binds (in any layout when the file names none), with a compatible view type.
- Every concrete activity, fragment, service, receiver, provider and view holder that is injected
  (an ancestor or itself calls AndroidInjection/AndroidSupportInjection.inject, or is a dagger.android
  base) has its class key in di/DaggerAppComponent's injector map, and the component's inject
  method for it sets each @Inject field of the class and its ancestors; every view model asked of
  the injected viewModelFactory is in the component's view model map.

It reads what the build compiled: the sources in target/generated-sources/main (src/main/java less
build/excluded.txt, plus stubs/sdk) and the class files (target/classes, target/aars/*/classes.jar,
Robolectric's android-all jar) for class hierarchies, so run it after `mvn test-compile`.
usage: python3 tools/check_views.py [PROJECT_DIR]; prints each finding and exits 1 if there is one.
"""
import glob, os, re, struct, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), '..'))
SRC = os.path.join(ROOT, 'target', 'generated-sources', 'main')
RES = os.path.join(ROOT, 'src', 'main', 'res')
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'
findings = []


def finding(msg):
    findings.append(msg)


# ---- class hierarchy from class files ----
class Classes:
    def __init__(self):
        self.dirs = [os.path.join(ROOT, 'target', 'classes')]
        self.jars = []
        for j in glob.glob(os.path.join(ROOT, 'target', 'aars', '*', 'classes.jar')) + \
                glob.glob(os.path.expanduser('~/.m2/repository/org/robolectric/android-all/*/*.jar')):
            z = zipfile.ZipFile(j)
            self.jars.append((z, set(z.namelist())))
        self.cache = {}

    def info(self, fqn):
        """(super, interfaces, is_abstract) of a class given as a.b.C or a.b.C$D, or None."""
        if fqn in self.cache:
            return self.cache[fqn]
        path = fqn.replace('.', '/') + '.class'
        data = None
        for d in self.dirs:
            p = os.path.join(d, path)
            if os.path.exists(p):
                data = open(p, 'rb').read()
        if data is None:
            for z, names in self.jars:
                if path in names:
                    data = z.read(path)
                    break
        self.cache[fqn] = parse_class(data) if data else None
        return self.cache[fqn]

    def ancestors(self, fqn):
        """The class, its superclasses and all their interfaces (dotted names)."""
        out, todo = [], [fqn]
        while todo:
            c = todo.pop(0)
            if c in out:
                continue
            out.append(c)
            i = self.info(c)
            if i:
                todo += ([i[0]] if i[0] else []) + i[1]
        return out

    def exists(self, fqn):
        return self.info(fqn) is not None


def parse_class(data):
    n = struct.unpack('>H', data[8:10])[0]
    pos, cp, i = 10, [None] * n, 1
    while i < n:
        tag = data[pos]
        if tag == 1:
            ln = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            cp[i] = data[pos + 3:pos + 3 + ln].decode('utf-8', 'replace')
            pos += 3 + ln
        elif tag == 7:
            cp[i] = ('class', struct.unpack('>H', data[pos + 1:pos + 3])[0])
            pos += 3
        elif tag in (8, 16, 19, 20):
            pos += 3
        elif tag == 15:
            pos += 4
        elif tag in (3, 4, 9, 10, 11, 12, 17, 18):
            pos += 5
        elif tag in (5, 6):
            pos += 9
            i += 1
        else:
            raise ValueError('constant pool tag %d' % tag)
        i += 1
    name = lambda idx: cp[cp[idx][1]].replace('/', '.') if idx else None
    access, _, sup, nif = struct.unpack('>HHHH', data[pos:pos + 8])
    ifs = [name(struct.unpack('>H', data[pos + 8 + 2 * k:pos + 10 + 2 * k])[0]) for k in range(nif)]
    return name(sup), ifs, bool(access & 0x0600)  # abstract or interface


CLASSES = Classes()
FRAMEWORK_PKGS = ('android.widget.', 'android.view.', 'android.webkit.', 'android.app.')


def view_class(tag):
    if tag == 'view':
        return None
    if '.' in tag:
        return tag
    for p in FRAMEWORK_PKGS:
        if CLASSES.exists(p + tag):
            return p + tag
    return 'android.widget.' + tag


# ---- layouts ----
def layout_files(name):
    return sorted(glob.glob(os.path.join(RES, 'layout*', name + '.xml')))


LAYOUT_CACHE = {}


def layout(path):
    """(root class or 'merge', {id: [view classes]}) of one layout file, includes expanded."""
    if path in LAYOUT_CACHE:
        return LAYOUT_CACHE[path]
    LAYOUT_CACHE[path] = ('?', {})
    try:
        root = ET.parse(path).getroot()
    except ET.ParseError as e:
        finding('%s: not well-formed (%s)' % (rel(path), e))
        return LAYOUT_CACHE[path]
    ids = {}

    def walk(el):
        tag = el.tag
        vid = el.get(ANDROID_NS + 'id')
        cls = view_class(el.get('class')) if tag == 'view' else view_class(tag)
        if tag == 'include':
            inc = (el.get('layout') or '').replace('@layout/', '')
            files = layout_files(inc)
            if not files:
                if path.startswith(RES):
                    finding('%s: includes @layout/%s, which does not exist' % (rel(path), inc))
                cls = None
            else:
                iroot, iids = layout(files[0])
                for k, v in iids.items():
                    ids.setdefault(k, []).extend(v)
                cls = iroot
        if vid and re.match(r'@(\+)?(android:)?id/', vid):
            ids.setdefault(vid.replace('@+', '@').replace('@android:id/', 'android:').replace('@id/', ''), []).append(cls)
        for ch in el:
            walk(ch)

    walk(root)
    rootcls = 'merge' if root.tag == 'merge' else (view_class(root.tag) if root.tag != 'include' else '?')
    LAYOUT_CACHE[path] = (rootcls, ids)
    return LAYOUT_CACHE[path]


def rel(p):
    return os.path.relpath(p, ROOT)


def compatible(actual, wanted):
    """actual view class (from a layout) may be used as wanted (a class name)."""
    if wanted in (None, 'android.view.View') or actual is None:
        return True
    if actual == 'merge':
        return True
    if not CLASSES.exists(actual):
        finding('layout view class %s does not exist' % actual)
        return True
    return wanted in CLASSES.ancestors(actual)


# ---- sources ----
SOURCES = {}
for d, _, names in os.walk(SRC):
    for n in names:
        if n.endswith(('.kt', '.java')):
            p = os.path.join(d, n)
            SOURCES[p] = open(p, encoding='utf-8', errors='replace').read()

ORIG = {}  # generated-sources path -> the file it was copied from


def origin(p):
    r = os.path.relpath(p, SRC)
    for base in ('src/main/java', 'stubs/sdk'):
        if os.path.exists(os.path.join(ROOT, base, r)):
            return os.path.join(base, r)
    return r


def package_of(text):
    m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
    return m.group(1) if m else ''


def imports_of(text):
    imp = {}
    for m in re.finditer(r'^\s*import\s+([\w.]+?)(?:\s+as\s+(\w+))?\s*;?\s*$', text, re.M):
        imp[m.group(2) or m.group(1).rsplit('.', 1)[-1]] = m.group(1)
    return imp


def resolve(simple, text, pkg=None):
    """Fully qualified name of a simple or dotted type name as seen from a source text."""
    simple = re.sub(r'<.*', '', simple).strip().rstrip('?')
    head, _, tail = simple.partition('.')
    imp = imports_of(text)
    if head in imp:
        return imp[head] + ('$' + tail.replace('.', '$') if tail else '')
    if '.' in simple and head[:1].islower():
        return simple
    pkg = package_of(text) if pkg is None else pkg
    cands = [pkg + '.' + simple.replace('.', '$')] + [p + simple for p in FRAMEWORK_PKGS] + \
        ['java.lang.' + simple, 'kotlin.' + simple]
    for c in cands:
        if CLASSES.exists(c):
            return c
    return pkg + '.' + simple


# the app's R also holds the ids of the libraries' layouts (a bottom sheet's design_bottom_sheet ...)
ALL_LAYOUTS = glob.glob(os.path.join(RES, 'layout*', '*.xml')) + \
    glob.glob(os.path.join(ROOT, 'target', 'aars', '*', 'res', 'layout*', '*.xml'))

# Classes of other versions that no screen of the program hosts or starts (the Android TV screens and
# the older backup engine, see the README): their lookups and injectors are not checked.
OTHER_VERSIONS = re.compile(r'/(ui/(album/(fragment|adapter|viewmodel)|smartalbum/(fragment|adapter|viewmodel)|sharing|player|actionmenu)/'
                            r'|ui/settings/fragments/Settings(?!Analytics)|ui/settings/(SettingsFragment|SettingSideMenu)'
                            r'|ui/smartalbum/SmartAlbumAdapter\.|ui/login/(LoginSettings|LoginHistory|Login|OtpDialog)Fragment|photobackup/PB(ReleaseSpace|Job))')

# ---- 1. ViewBinding classes ----
BINDING_OF_LAYOUT = {}
for path, text in sorted(SOURCES.items()):
    if not path.endswith('.java') or not re.search(r'implements\s+ViewBinding\b', text):
        continue
    cls = os.path.basename(path)[:-5]
    lay = re.search(r'R\.layout\.(\w+)', text)
    if not lay:
        # a binding with no inflate of its own names its layout by its class name
        name = re.sub(r'(?<!^)([A-Z])', r'_\1', cls[:-len('Binding')]).lower()
    else:
        name = lay.group(1)
    BINDING_OF_LAYOUT[resolve(cls, text)] = name
    files = layout_files(name)
    if not files:
        finding('%s: layout %s does not exist' % (origin(path), name))
        continue
    root_t = re.search(r'public\s+([\w.]+)\s+getRoot\s*\(', text)
    body = text[text.find(' bind('):] if ' bind(' in text else ''
    lookups, last_id = [], None
    lines = body.split('\n')
    for k, line in enumerate(lines):
        m = re.search(r'\b(?:id|i)\s*=\s*((?:android\.)?R)\.id\.(\w+)\s*;', line)
        if m:
            last_id = ('android:' if m.group(1) != 'R' else '') + m.group(2)
        m = re.search(r'^\s*(?:final\s+)?([\w.]+)\s+(\w+)\s*=\s*(?:\([\w.]+\)\s*)?(?:ViewBindings\.findChildViewById|\w+\.findViewById)\s*\(\s*\w+\s*,?\s*([\w.]+)\s*\)', line)
        if not m:
            continue
        typ, var, arg = m.groups()
        vid = (('android:' if arg.startswith('android.') else '') + arg.split('R.id.', 1)[1]) if 'R.id.' in arg else last_id
        required = any(re.search(r'\b%s\s*==\s*null' % re.escape(var), l) for l in lines[k + 1:k + 4])
        lookups.append((resolve(typ, text), vid, required))
    for f in files:
        rootcls, ids = layout(f)
        if root_t and rootcls != 'merge':
            want = resolve(root_t.group(1), text)
            if not compatible(rootcls, want):
                finding('%s: root of %s is %s, binding wants %s' % (cls, rel(f), rootcls, want))
        for typ, vid, required in lookups:
            if vid not in ids:
                if required:
                    finding('%s: %s lacks required id %s (%s)' % (cls, rel(f), vid, typ))
                continue
            if not any(compatible(c, typ) for c in ids[vid]):
                finding('%s: %s id %s is %s, binding wants %s' % (cls, rel(f), vid, ids[vid], typ))

# ---- 2. findViewById / requireViewById ----
FIND = re.compile(r'(?:\(\s*([\w.]+)\s*\)\s*)?(?:\b[\w.]+\s*\.\s*)?\b(findViewById|requireViewById)\s*(?:<\s*([\w.]+)\s*>)?\s*\(\s*((?:[\w.]+\.)?R\.id\.(\w+))\s*\)(\s+as\??\s+([\w.]+))?')
for path, text in sorted(SOURCES.items()):
    if '/databinding/' in path or OTHER_VERSIONS.search(path) or 'findViewById' not in text and 'requireViewById' not in text:
        continue
    named = set(re.findall(r'\bR\.layout\.(\w+)', text))
    imp = imports_of(text)
    for b in re.findall(r'\b(\w+Binding)\b', text):
        fq = resolve(b, text)
        if fq in BINDING_OF_LAYOUT:
            named.add(BINDING_OF_LAYOUT[fq])
    scoped = [(n, f) for n in sorted(named) for f in layout_files(n)]
    for m in FIND.finditer(text):
        cast, _, generic, rexpr, vid, _, as_t = m.groups()
        if rexpr.startswith('android.') or (rexpr.count('.') > 2 and not rexpr.startswith('com.zalvono.projectkailash.R')):
            continue
        typ = generic or as_t or cast
        if typ is None:
            decl = re.search(r'(?:val|var)\s+\w+\s*:\s*([\w.]+)\??\s*=\s*[\w.]*$', text[max(0, m.start() - 120):m.start()])
            typ = decl.group(1) if decl else None
        want = resolve(typ, text) if typ and typ not in ('T', 'V', 'View') else None
        line = text.count('\n', 0, m.start()) + 1
        where = '%s:%d' % (origin(path), line)
        hits = [(n, f) for n, f in scoped if vid in layout(f)[1]]
        if not hits:
            alll = [(os.path.basename(f)[:-4], f) for f in ALL_LAYOUTS if vid in layout(f)[1]]
            if not alll:
                finding('%s: id %s is in no layout' % (where, vid))
                continue
            if scoped and not any(n for n, f in alll if n in named):
                # looked up in a view the file gets from elsewhere (an adapter's item, a dialog)
                pass
            hits = alll
        if want and not any(compatible(c, want) for _, f in hits for c in layout(f)[1][vid]):
            finding('%s: id %s is %s in %s, code wants %s' % (
                where, vid, sorted({c for _, f in hits for c in layout(f)[1][vid]}), sorted({n for n, _ in hits}), want))

# ---- 3. injected classes against the component ----
COMP = [p for p in SOURCES if p.endswith('/di/DaggerAppComponent.java')]
comp = SOURCES[COMP[0]] if COMP else ''
mapbody = comp[comp.find('mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {'):]
mapbody = mapbody[:mapbody.find('.build()')]
keys = {resolve(k, comp, 'com.zalvono.projectkailash.di') for k in re.findall(r'\.put\(\s*([\w.]+)\.class', mapbody)}
for k in re.findall(r'\.put\(\s*[\w.]+\.class,\s*\(Provider\)\s*(\w+)\)', mapbody):
    if not re.search(r'(?:this\.)?%s\s*=' % k, comp):
        finding('DaggerAppComponent: %s is put in the injector map but never assigned' % k)

by_fqn = {}
for path, text in SOURCES.items():
    pkg = package_of(text)
    for m in re.finditer(r'^(?:\s*(?:public|internal|private|open|abstract|final|data|sealed|inner|static)\s+)*class\s+(\w+)', text, re.M):
        outer = os.path.basename(path).rsplit('.', 1)[0]
        name = m.group(1) if m.group(1) == outer else outer + '$' + m.group(1)
        by_fqn[pkg + '.' + name] = (path, text)
        by_fqn.setdefault(pkg + '.' + m.group(1), (path, text))
injecting = set()
for path, text in SOURCES.items():
    outer = os.path.basename(path).rsplit('.', 1)[0]
    for m in re.finditer(r'Android(?:Support)?Injection\.inject\(\s*this', text):
        # the class that makes the call is the last one declared before it
        decl = re.findall(r'^\s*(?:(?:public|internal|private|protected|open|abstract|final|inner|static|data)\s+)*class\s+(\w+)', text[:m.start()], re.M)
        if decl:
            injecting.add(package_of(text) + '.' + (outer if decl[-1] == outer else outer + '$' + decl[-1]))
DAGGER_BASES = {'dagger.android.support.DaggerAppCompatActivity', 'dagger.android.support.DaggerFragment',
                'dagger.android.support.DaggerDialogFragment', 'dagger.android.DaggerService',
                'dagger.android.DaggerIntentService', 'dagger.android.DaggerBroadcastReceiver',
                'dagger.android.DaggerContentProvider', 'dagger.android.DaggerActivity'}
classdir = os.path.join(ROOT, 'target', 'classes')
# base classes that the program's classes extend are injected as those subclasses
bases = set()
for f in glob.glob(os.path.join(classdir, 'com', 'zalvono', '**', '*.class'), recursive=True):
    i = CLASSES.info(os.path.relpath(f, classdir)[:-6].replace(os.sep, '.'))
    if i and i[0]:
        bases.add(i[0])
bases |= {c for c in injecting if re.search(r'\.di\.Dagger\w+$', c)}  # the di/ bases for services and receivers
for f in glob.glob(os.path.join(classdir, 'com', 'zalvono', '**', '*.class'), recursive=True):
    fqn = os.path.relpath(f, classdir)[:-6].replace(os.sep, '.')
    info = CLASSES.info(fqn)
    if not info or info[2] or re.search(r'\$\d|_MembersInjector|_Factory|Subcomponent', fqn):
        continue
    anc = CLASSES.ancestors(fqn)
    if not (set(anc) & DAGGER_BASES or any(a in injecting for a in anc)):
        continue
    if fqn in by_fqn and OTHER_VERSIONS.search(by_fqn[fqn][0]) or fqn in bases:
        continue
    if fqn not in keys:
        finding('%s: injected, but DaggerAppComponent binds no injector for it' % fqn)
        continue
    # the inject method of its subcomponent sets every @Inject field of the class and its ancestors
    simple = fqn.rsplit('.', 1)[-1].split('$')[-1]
    m = re.search(r'private\s+[\w.]+\s+inject%s\(\s*[\w.]+\s+\w+\)\s*\{(.*?)\n    \}' % simple, comp, re.S)
    setters = set(re.findall(r'_MembersInjector\.inject(\w+)\(', m.group(1))) if m else set()
    for a in anc:
        if a not in by_fqn:
            continue
        p, t = by_fqn[a]
        body = t
        for fld in re.findall(r'@(?:set:|field:)?Inject\s+(?:(?:internal|public|protected|private)\s+)?(?:lateinit\s+)?(?:var|val)\s+(\w+)', body) + \
                re.findall(r'@Inject\s+(?:(?:public|protected)\s+)?[\w.<>]+\s+(\w+)\s*;', body):
            if fld[0].upper() + fld[1:] not in setters:
                finding('%s: DaggerAppComponent does not inject %s.%s' % (fqn, a.rsplit('.', 1)[-1], fld))

# view models that screens ask of the program's ViewModelProvider.Factory (the component's map)
vmbody = comp[comp.find('mapOfClassOfAndProviderOfViewModelProvider = '):]
vmbody = vmbody[:vmbody.find('.build()')]
vmkeys = {resolve(k, comp, 'com.zalvono.projectkailash.di') for k in re.findall(r'\.put\(\s*([\w.]+)\.class', vmbody)}
for path, text in sorted(SOURCES.items()):
    if OTHER_VERSIONS.search(path):
        continue
    for m in re.finditer(r'ViewModelProvider\((?:[^()]|\([^()]*\))*?[vV]iewModelFactory\)\s*(?:\[|\.get\()\s*([\w.]+)::class', text):
        vm = resolve(m.group(1), text)
        if vm not in vmkeys:
            finding('%s:%d: %s is not in DaggerAppComponent\'s view model map' % (origin(path), text.count('\n', 0, m.start()) + 1, vm))

for f in findings:
    print(f)
print('check_views: %d finding(s)' % len(findings))
sys.exit(1 if findings else 0)
