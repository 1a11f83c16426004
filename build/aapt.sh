#!/usr/bin/env bash
# Packages the app's resources with Debian's aapt v1 (package `aapt`, framework `android-framework-res`, API 29):
#  1. copies the res/ of every library AAR under target/aar/*/ (laid out by build/prepare.sh: res/, R.txt,
#     AndroidManifest.xml) to target/libres/<package>, with the rewrites aapt v1 needs;
#  2. runs one `aapt package` over src/main/res (first, so its values and public.xml win), the library folders and
#     src/main/assets, writing target/app.ap_ and the R classes under target/generated-sources/r: the app's R, plus
#     one R for each library package whose classes read their own R;
#  3. adds ColorStateListItem_android_lStar (an API 31 attribute the API 29 framework lacks) to the R classes
#     that have ColorStateListItem_lStar, with the same index.
# Library packages whose R class is committed under src/main/java keep that class and get none generated.
# Does nothing when no input changed since the last run. Usage: bash build/aapt.sh
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
aars=${AAR_DIR:-$t/aar}
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
gen=$t/generated-sources/r
command -v aapt >/dev/null || { echo "aapt.sh: aapt missing (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
[ -e "$framework" ] || { echo "aapt.sh: $framework missing (apt-get install -y android-framework-res)" >&2; exit 1; }
[ -d "$aars" ] || { echo "aapt.sh: $aars missing (run the Maven build's initialize phase first)" >&2; exit 1; }
mkdir -p $t

# Fingerprints of the inputs: the library folders, then everything.
libstamp=$( { sha1sum build/aapt.sh; find "$aars"/ \( -path '*/res/*' -o -name AndroidManifest.xml -o -name R.txt \) -type f \
  | LC_ALL=C sort | xargs -r -d '\n' stat -c '%n %s %Y'; } | sha1sum | cut -d' ' -f1)
allstamp=$( { echo "$libstamp"; [ -d $t/classes ] && echo classes
  { find src/main/res src/main/assets src/main/AndroidManifest.xml -type f 2>/dev/null; find src/main/java -name R.java; } \
  | LC_ALL=C sort | xargs -r -d '\n' stat -c '%n %s %Y'; } | sha1sum | cut -d' ' -f1)
if [ -e $t/app.ap_ ] && [ -d $gen/com/beldero/android ] && [ "$(cat $t/.aapt-stamp 2>/dev/null)" = "$allstamp" ]; then
  echo "aapt.sh: resources up to date"; exit 0
fi

# 1. Library res folders with the rewrites (only when a library changed).
if [ "$(cat $t/libres/.stamp 2>/dev/null)" != "$libstamp" ]; then
  rm -rf $t/libres; mkdir -p $t/libres
  python3 - "$aars" $t/libres <<'PY'
import os, re, shutil, sys, glob
aars, out = sys.argv[1], sys.argv[2]
RES_TAG = re.compile(r'<(string|item|attr|style|dimen|color|declare-styleable|integer|bool|id|plurals|array|string-array'
                     r'|integer-array|public|macro|drawable|fraction|font)\b')
libs = []
for d in sorted(glob.glob(os.path.join(aars, '*', ''))):
    res, man = os.path.join(d, 'res'), os.path.join(d, 'AndroidManifest.xml')
    if not os.path.isdir(res) or not os.path.exists(man):
        continue
    m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
    files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs]
    def real(f):
        return not os.path.basename(os.path.dirname(f)).startswith('values') or \
            RES_TAG.search(open(f, encoding='utf-8', errors='replace').read())
    if m and any(real(f) for f in files):
        libs.append((m.group(1), res))
# API 30+ folders name framework resources that the API 29 framework-res lacks.
def keep(folder):
    return not any(re.fullmatch(r'v(\d+)', q) and int(q[1:]) >= 30 for q in folder.split('-')[1:])
for pkg, res in libs:
    dst = os.path.join(out, pkg)
    for folder in sorted(os.listdir(res)):
        if keep(folder):
            shutil.copytree(os.path.join(res, folder), os.path.join(dst, folder))
# Macros (aapt2 only) are expanded everywhere.
macro_re = re.compile(r'\s*<macro name="([^"]+)"[^>]*>(.*?)</macro>', re.S)
macros = {}
for pkg, _ in libs:
    for f in glob.glob(os.path.join(out, pkg, 'values*', '*.xml')):
        for n, v in macro_re.findall(open(f, encoding='utf-8').read()):
            macros[n] = v.strip()
def expand(text):
    for _ in range(10):
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
        if new == text:
            break
        text = new
    return text
for pkg, _ in libs:
    for f in glob.glob(os.path.join(out, pkg, '*', '*.xml')):
        s = open(f, encoding='utf-8').read()
        o = s
        folder = os.path.basename(os.path.dirname(f))
        s = macro_re.sub('', s)
        s = expand(s)
        if folder.startswith('values'):
            # <id name="x"/> -> <item type="id" name="x"/>
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
            # no format on re-declared android: attributes
            s = re.sub(r'<attr((?:\s+[a-z]+="[^"]*")*?\s+name="android:[^"]+"(?:\s+[a-z]+="[^"]*")*)\s*/>',
                       lambda m: '<attr' + re.sub(r'\s+format="[^"]*"', '', m.group(1)) + '/>', s)
            # percent dimens are fractions
            s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
            # android:lStar (API 31) is not in the API 29 framework
            s = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', s)
            # <font name=...> entries in values are items of type font
            s = re.sub(r'<font name="([^"]+)"([^>]*)>(.*?)</font>', r'<item type="font" name="\1"\2>\3</item>', s, flags=re.S)
        else:
            s = re.sub(r'\s+android:lStar="[^"]*"', '', s)
        if folder.startswith('layout'):
            # forward references in layouts
            s = s.replace('"@id/', '"@+id/')
        if s != o:
            open(f, 'w', encoding='utf-8').write(s)
open(os.path.join(out, '.packages'), 'w').write(''.join(p + '\n' for p, _ in libs))
PY
  echo "$libstamp" > $t/libres/.stamp
fi

# 2. One aapt call. Extra R classes: library packages whose classes read their own R (all of them when the
#    classes are not unpacked yet), minus those with a committed R class.
mapfile -t libs < $t/libres/.packages
extra=()
readers=""
if [ -d $t/classes ]; then
  pats=(); for p in "${libs[@]}"; do pats+=(-e "${p//.//}/R\$"); done
  readers=$(grep -rhoaF --include='*.class' "${pats[@]}" $t/classes 2>/dev/null | LC_ALL=C sort -u || true)
fi
for p in "${libs[@]}"; do
  [ -e "src/main/java/${p//.//}/R.java" ] && continue
  if [ -z "$readers" ] || grep -qxF "${p//.//}/R\$" <<< "$readers"; then extra+=("$p"); fi
done
sdirs=(); for p in "${libs[@]}"; do sdirs+=(-S "$t/libres/$p"); done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
ep=(); [ ${#extra[@]} -gt 0 ] && ep=(--extra-packages "$(IFS=:; echo "${extra[*]}")")
rm -rf $gen; mkdir -p $gen
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${sdirs[@]}" "${assets[@]}" \
  -I "$framework" "${ep[@]}" -F $t/app.ap_ -J $gen

# 3. ColorStateListItem_android_lStar, same index as ColorStateListItem_lStar.
{ grep -rlZ --include=R.java 'int ColorStateListItem_lStar *=' $gen || true; } | xargs -0 -r sed -i -E \
  's/^([[:space:]]*)public static (final )?int ColorStateListItem_lStar *= *([0-9]+);/&\n\1public static \2int ColorStateListItem_android_lStar = \3;/'
echo "$allstamp" > $t/.aapt-stamp
echo "aapt.sh: packaged $t/app.ap_ (${#libs[@]} library res folders, R for com.beldero.android and ${#extra[@]} more)"
