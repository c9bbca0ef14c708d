#!/bin/bash
# Compiles every Java and Kotlin file of src/main/java and stubs/, in the build set or not (less the second
# copies of classes named in build/out-of-build.txt), with the generated R, and writes all errors to
# target/all-errors/errors.txt, with a count per top folder in
# target/all-errors/counts.txt. Kotlin first (it reads the Java sources); javac then runs without the
# Kotlin classes wherever Kotlin failed, so some of its errors name Kotlin classes that exist.
set -u
cd "$(dirname "$0")/.."
out=target/all-errors
mkdir -p $out
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx12g}"
mvn -B -Pwhole-tree generate-sources antrun:run@kotlin-compile > $out/kotlin.log 2>&1
mvn -B -Pwhole-tree generate-sources compiler:compile@java-compile > $out/java.log 2>&1
python3 - "$out" <<'PY'
import collections, os, re, sys
out = sys.argv[1]
root = os.getcwd() + '/'
errors = []
for line in open(os.path.join(out, 'kotlin.log'), errors='replace'):
    m = re.search(r'\[java\] (\S+?\.kt):(?:(\d+):\d+:)? error: (.*)', line.strip())
    if m:
        errors.append((os.path.abspath(m.group(1)), int(m.group(2) or 0), 'kotlin', m.group(3)))
for line in open(os.path.join(out, 'java.log'), errors='replace'):
    m = (re.match(r'\[ERROR\] (/\S+?\.java):\[(\d+),(\d+)\] (.*)', line.strip())
         or re.match(r'\[ERROR\] (/\S+?\.java):(\d+)(): error: (.*)', line.strip()))
    if m:
        errors.append((m.group(1), int(m.group(2)), 'java', m.group(4)))
kotlin_classes = set()
for dirpath, _, files in os.walk('src/main/java'):
    kotlin_classes.update(f[:-3] for f in files if f.endswith('.kt'))
def folder(path):
    rel = path.replace(root, '').replace('src/main/java/', '')
    parts = rel.split('/')
    return '/'.join(parts[:2]) if parts[0] in ('com', 'es', 'io', 'tv') else parts[0]
counts = collections.Counter()
files = collections.defaultdict(set)
with open(os.path.join(out, 'errors.txt'), 'w') as f:
    for path, line, kind, msg in sorted(set((p.replace('/target/whole-src/', '/src/main/java/'), l, k, m)
                                              for p, l, k, m in errors)):
        f.write('%s:%d: [%s] %s\n' % (path.replace(root, ''), line, kind, msg))
        counts[folder(path)] += 1
        files[folder(path)].add(path)
with open(os.path.join(out, 'counts.txt'), 'w') as f:
    f.write('%-28s %8s %6s\n' % ('folder', 'errors', 'files'))
    for k, n in counts.most_common():
        f.write('%-28s %8d %6d\n' % (k, n, len(files[k])))
    f.write('%-28s %8d %6d\n' % ('total', sum(counts.values()), sum(len(v) for v in files.values())))
print(open(os.path.join(out, 'counts.txt')).read())
PY
