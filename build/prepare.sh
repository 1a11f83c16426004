#!/usr/bin/env bash
# Build step run by Maven at `initialize` (exec-maven-plugin), from the project folder:
#  1. unpacks each AAR that maven-dependency-plugin copied to target/aars: classes.jar and libs/*.jar into
#     target/classes (the androidx.test AARs into target/test-classes); res/, R.txt and the manifest to target/aar/<name>/;
#  2. copies src/main/java to target/src-main without the files listed in the first argument (not compiling yet),
#     filling the display-version token with the manifest's versionName;
#  3. packages the resources with aapt (build/aapt.sh) once src/main/res exists.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/aar
for f in $t/aars/*.aar; do
  [ -e "$f" ] || continue
  n=$(basename "$f" .aar)
  d=$t/aar/$n
  [ -e "$d/.extracted" ] && continue
  rm -rf "$d"; mkdir -p "$d/x"
  unzip -q -o "$f" -d "$d/x"
  case "$n" in androidx.test*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  for j in "$d"/x/classes.jar "$d"/x/libs/*.jar; do
    [ -e "$j" ] && { unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$out" 2>&1 | grep -v 'caution' || true; }
  done
  [ -d "$d/x/res" ] && mv "$d/x/res" "$d/res"
  [ -e "$d/x/R.txt" ] && mv "$d/x/R.txt" "$d/"
  [ -e "$d/x/AndroidManifest.xml" ] && mv "$d/x/AndroidManifest.xml" "$d/"
  rm -rf "$d/x"; touch "$d/.extracted"
done
rm -rf $t/src-main; mkdir -p $t/src-main
cp -r src/main/java/. $t/src-main/
for p in ${1:-}; do rm -f "$t/src-main/$p"; done
# the display version the build fills in for its token: the manifest's versionName
v=$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
{ grep -rlF '{_Gradle_DisplayAppVersion_}' $t/src-main || true; } | xargs -r sed -i "s/{_Gradle_DisplayAppVersion_}/$v/g"
if [ -d src/main/res ]; then bash build/aapt.sh; fi
