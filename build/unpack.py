"""Unpacks the AARs that maven-dependency-plugin copied to TARGET/aar-files: each into TARGET/aars/NAME/,
and the classes of its classes.jar and libs/*.jar into TARGET/classes, so that a module depending on
this one gets them on its class path."""
import io, os, shutil, sys, zipfile

target = sys.argv[1]
aars, classes = os.path.join(target, 'aars'), os.path.join(target, 'classes')
skip = ('META-INF/MANIFEST.MF', 'module-info.class')


def extract_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith('/') or entry.endswith(skip) or entry.endswith(('.SF', '.RSA', '.DSA')):
                continue
            path = os.path.join(classes, entry)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as out:
                out.write(jar.read(entry))


shutil.rmtree(aars, ignore_errors=True)
for name in sorted(os.listdir(os.path.join(target, 'aar-files'))):
    home = os.path.join(aars, name[:-len('.aar')])
    with zipfile.ZipFile(os.path.join(target, 'aar-files', name)) as aar:
        aar.extractall(home)
        for entry in aar.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                extract_jar(aar.read(entry))
