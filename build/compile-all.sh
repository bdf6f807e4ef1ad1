#!/usr/bin/env bash
# The developers' whole-tree compile (CI never runs it): compiles every source file of src/main/java, also those
# that build/excluded-sources.txt keeps out of the build, with stubs/ and R, and lists the errors per file.
# Full messages go to target/compile-all/errors.txt. Run from the project's root: bash build/compile-all.sh
# With --cycle it leaves out the files that stay out for good (see build/excluded-sources.txt), which shows what
# the files waiting to enter the build still lack.
set -u
cd "$(dirname "$0")/.." || exit 2
out=target/compile-all
mkdir -p "$out"
mvn -B -q generate-sources dependency:build-classpath -Dmdep.includeScope=compile \
    -Dmdep.outputFile="$out/classpath.txt" >"$out/maven.log" 2>&1 || { cat "$out/maven.log"; exit 1; }
python3 build/prepare.py /usr/share/android-framework-res/framework-res.apk "$([ "${1:-}" = --cycle ] && echo cycle || echo true)" || exit 1
cp="$(cat "$out/classpath.txt"):target/classes"

# the Kotlin compiler that the kotlin-maven-plugin uses, called directly so that Java is compiled after a failure
version=$(sed -n 's:.*<kotlin.version>\(.*\)</kotlin.version>.*:\1:p' pom.xml)
mkdir -p "$out/kotlinc"
cat >"$out/kotlinc/pom.xml" <<EOF
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>local</groupId><artifactId>kotlinc</artifactId><version>1</version>
<dependencies><dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId>
<version>$version</version></dependency></dependencies></project>
EOF
(cd "$out/kotlinc" && mvn -B -q dependency:build-classpath -Dmdep.outputFile=cp.txt >/dev/null 2>&1) || exit 1
rm -rf "$out/classes" && mkdir -p "$out/classes"
java -Xmx3g -cp "$(cat "$out/kotlinc/cp.txt")" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect \
    -jvm-target 17 -nowarn -cp "$cp" -d "$out/classes" target/all-src >"$out/kotlin.txt" 2>&1
find -L target/all-src -name '*.java' >"$out/java-files.txt"
javac -J-Xmx3g -nowarn -encoding UTF-8 -proc:none -Xmaxerrs 1000000 -d "$out/classes" \
    -cp "$out/classes:$cp" @"$out/java-files.txt" >"$out/java.txt" 2>&1

python3 - "$out" <<'EOF'
import collections, re, sys
out = sys.argv[1]
per_file = collections.Counter()
lines = []
for name in ('kotlin.txt', 'java.txt'):
    for line in open(f'{out}/{name}', errors='replace'):
        m = re.match(r'(?:e: )?(?:file://)?\S*?target/all-src/(\S+?\.(?:kt|java)):(\d+)(?::\d+)?:? (?:error: )?(.*)', line)
        if m and not line.startswith('w: ') and 'warning:' not in line[:200]:
            per_file[m.group(1)] += 1
            lines.append(f'{m.group(1)}:{m.group(2)}: {m.group(3).strip()}')
open(f'{out}/errors.txt', 'w').write('\n'.join(lines) + '\n')
for path, n in sorted(per_file.items()):
    print(f'{n:6d}  {path}')
print(f'{sum(per_file.values())} errors in {len(per_file)} files; messages in {out}/errors.txt')
EOF
