#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes onto the class paths, res for aapt), patches what
# Debian's API 29 framework-res.apk can't read, makes R for the app and for each library package
# that reads its own, and writes the resource package and config that Robolectric loads.
set -euo pipefail
target=$1
base=$(pwd)
unpacked=$target/aar
mkdir -p "$unpacked" "$target/classes" "$target/test-classes/com/android/tools"

for scope in main test; do
  [ -d "$target/aars/$scope" ] || continue
  classes=$target/classes; [ $scope = test ] && classes=$target/test-classes
  for aar in "$target"/aars/$scope/*/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$unpacked/$scope/$name
    [ -f "$dir/.done" ] && continue
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/MANIFEST.MF'
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/MANIFEST.MF'; done
    if [ -d "$dir/res" ]; then
      # Resources for API 31 and later name framework resources that API 29 lacks.
      find "$dir/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v3[1-9]' -exec rm -rf {} +
      # aapt 1 can't look forward to an id a layout makes later in the same file.
      find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's/"@id\//"@+id\//g'
      # API 29 has no android:lStar; aapt 1 rejects the <id name=".."/> shorthand and an android:
      # attribute given a format again inside a declare-styleable (ConstraintLayout), and a <dimen>
      # given as a fraction (Material Components).
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's/ android:lStar="[^"]*"//g' -e '/<attr name="android:lStar"[^>]*\/>/d' \
        -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
        -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
        -e 's/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item name="\1" type="dimen" format="fraction">\2<\/item>/g'
      # aapt 1 has no <macro> (Material Components): put each macro's value where it is used.
      if grep -rqs '<macro ' "$dir/res"; then
        python3 - "$dir/res" <<'PY'
import os, re, sys
root = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.xml')]
macro = re.compile(r'[ \t]*<macro name="([^"]+)">([^<]*)</macro>\n?')
values = {}
for f in files:
    values.update(macro.findall(open(f, encoding='utf-8').read()))
for f in files:
    s = open(f, encoding='utf-8').read()
    t = re.sub(r'@macro/([\w.]+)', lambda m: values[m.group(1)], macro.sub('', s))
    if t != s:
        open(f, 'w', encoding='utf-8').write(t)
PY
      fi
    fi
    touch "$dir/.done"
  done
done

res_args=()
packages=()
for dir in "$unpacked"/main/*/; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

rdir=$target/generated-sources/r
mkdir -p "$rdir"
# aapt 1 knows no navigation resource type: the graphs in res/navigation go in as xml resources
# (@navigation/ references rewritten to @xml/), and R gets a navigation class naming their ids.
appres=$target/app-res
rm -rf "$appres"; cp -r "$base/src/main/res" "$appres"
navs=()
if [ -d "$appres/navigation" ]; then
  for f in "$appres"/navigation/*.xml; do navs+=("$(basename "$f" .xml)"); done
  mkdir -p "$appres/xml"; mv "$appres"/navigation/*.xml "$appres/xml/"; rmdir "$appres/navigation"
  grep -rl '@navigation/' "$appres" | xargs -r sed -i 's|@navigation/|@xml/|g'
fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$appres" "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$rdir" -F "$target/resources.ap_"
# androidx.core's colour-state-list inflater reads R.styleable.ColorStateListItem_android_lStar, which
# the R made without android:lStar lacks (NoSuchFieldError): it names the lStar attribute's index there.
grep -rl 'int ColorStateListItem_lStar' "$rdir" | xargs -r sed -i \
  's/\(public static \(final \)\?int ColorStateListItem_lStar *= *\([0-9]*\);\)/\1 public static final int ColorStateListItem_android_lStar=\3;/'
if [ ${#navs[@]} -gt 0 ]; then
  r=$rdir/io/jallalio/neptune/R.java
  cls="    public static final class navigation {"
  for n in "${navs[@]}"; do cls+=" public static final int $n=R.xml.$n;"; done
  awk -v cls="$cls }" '{ lines[NR]=$0 } END { for (i=1;i<NR;i++) print lines[i]; print cls; print lines[NR] }' "$r" > "$r.tmp"
  mv "$r.tmp" "$r"
fi

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=io.jallalio.neptune
PROPS
