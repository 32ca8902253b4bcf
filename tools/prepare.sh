#!/bin/bash
# Called by exec-maven-plugin in generate-sources (after maven-dependency-plugin:copy-dependencies put every AAR in target/aars-raw/).
#  1. AAR classes.jar (+ libs/*.jar) -> target/classes  (so they are on the compile and test class paths)
#  2. aapt v1: app res + every AAR's res -> target/res-build/resources.ap_ + R.java for the library packages,
#     with the ids of the committed R.java pinned through a generated public.xml
#  3. test_config.properties for Robolectric (binary resources mode)
#  4. Realm compiler plugin relocated for kotlin-maven-plugin (unshaded kotlin-compiler)
set -euo pipefail
BASE=$(cd "$(dirname "$0")/.." && pwd)
T=$BASE/target
APP_PKG=com.norralor.colorful.phone.call.screen.themes
R_JAVA=$BASE/src/main/java/${APP_PKG//.//}/R.java
# the committed library R classes whose resources the app defines too (their ids are pinned like the app's)
R_LIBS=("$BASE/src/main/java/com/evretor/curvedbottomnaviagtion/R.java" "$BASE/src/main/java/io/realm/kotlin/mongodb/R.java")
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
OUT=$T/res-build
GEN=$T/generated-sources/r
CFG=$T/generated-test-resources/robolectric/com/android/tools
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
t0=$(date +%s)

# 0. unzip every AAR copied by maven-dependency-plugin:copy-dependencies (again when that set changed)
AAR_SET=$(ls "$T"/aars-raw)
[ "$(cat "$T/aars/.done" 2>/dev/null)" = "$AAR_SET" ] || rm -rf "$T/aars"
if [ ! -f "$T/aars/.done" ]; then
  for a in "$T"/aars-raw/*.aar; do
    d="$T/aars/$(basename "$a" .aar)"; mkdir -p "$d"
    unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || [ $? -eq 11 ]
  done
  # aapt v1 cannot read two aapt2-era idioms found in AAR values:
  #   <id name="x"/>                                  -> <item type="id" name="x"/>   (savedstate 1.1, lifecycle 2.6)
  #   <attr format="float" name="android:alpha"/> in a declare-styleable -> drop the format (constraintlayout 2.0.4)
  find "$T/aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;'
  echo "$AAR_SET" > "$T/aars/.done"
fi

# 1. classes
mkdir -p "$T/classes"
if [ ! -f "$T/aars/.classes-done" ]; then
  for d in "$T"/aars/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qqo "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class'  # keep META-INF/*.kotlin_module (Kotlin top-level functions)
    done
  done
  touch "$T/aars/.classes-done"
fi

# 2. resources
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT" "$GEN"
LIBS=(); PKGS=()
for d in "$T"/aars/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then LIBS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
cp -r "$BASE/src/main/res" "$OUT/app-res"
# aapt v1 rejects @id/x used before the @+id/x that declares it (material 1.4.0 layouts do this): pre-declare all ids
mkdir -p "$OUT/app-res/values"
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$BASE/src/main/res" "$T"/aars/*/res 2>/dev/null | sed 's|@+id/||' | sort -u \
    | sed 's|.*|  <item type="id" name="&"/>|'
  echo '</resources>'; } > "$OUT/app-res/values/zz_ids.xml"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
# framework attributes newer than API 29 that AndroidX refers to (android:lStar for core >= 1.7): a second "android" package
aapt package -f -x -M "$BASE/tools/framework-extra/AndroidManifest.xml" -S "$BASE/tools/framework-extra/res" -F "$OUT/framework-extra.apk"
AAPT=(aapt package -f --auto-add-overlay -I "$FW" -I "$OUT/framework-extra.apk" -M "$BASE/src/main/AndroidManifest.xml")

# pass 1: learn the real names of all resources (R.java has Theme_Foo for style Theme.Foo)
"${AAPT[@]}" -S "$OUT/app-res" "${LIBS[@]}" -F "$OUT/pass1.ap_"
aapt dump resources "$OUT/pass1.ap_" > "$OUT/pass1.txt"
java "$BASE/tools/PublicXml.java" gen "$OUT/pass1.txt" "$OUT/app-res/values/zz_public.xml" "$R_JAVA" "${R_LIBS[@]}"

# pass 2: the real one
"${AAPT[@]}" -m --non-constant-id -S "$OUT/app-res" "${LIBS[@]}" "${ASSETS[@]}" \
  -J "$GEN" --extra-packages "$EXTRA" --output-text-symbols "$OUT" -F "$OUT/resources.ap_"
rm -f "$GEN/${APP_PKG//.//}/R.java"          # the committed R.java is used instead
java "$BASE/tools/PublicXml.java" verify "$OUT/R.txt" "$R_JAVA" "${R_LIBS[@]}"

# 3. Robolectric build-system config
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOP
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOP

# 4. Realm compiler plugin -> com.intellij (kotlin-maven-plugin runs the unshaded compiler)
java -cp "$T/tools/asm.jar:$T/tools/asm-commons.jar" "$BASE/tools/Relocate.java" \
  "$T/tools/realm-plugin-compiler.jar" "$T/tools/realm-plugin-compiler-relocated.jar"
echo "prepare.sh: done in $(( $(date +%s) - t0 ))s; library R packages: $EXTRA"
