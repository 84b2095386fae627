#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after dependency:copy-dependencies
# has copied every AAR to target/aars.  It:
#  0. unzips each AAR to target/aar/<G.A-V>/ and its classes.jar into target/aar-classes,
#     then resets target/classes to a copy of that (kotlin-maven-plugin drops its
#     own output dir from the class path, so Kotlin compiles to target/kotlin-classes
#     and maven-resources-plugin copies that into target/classes before javac);
#  1. stages the AARs' res/ folders and rewrites them for aapt 1;
#  2. runs aapt (Debian's, v10) over src/main/res + every AAR's res/ to make
#     target/resources.ap_ and R.java for the app and every library package;
#  3. writes com/android/tools/test_config.properties for Robolectric;
#  4. stages the sources that build-sources.txt names into target/included-src.
set -euo pipefail
BASE=${1:?project basedir}
T=$BASE/target

# 4. build-sources.txt: one file or folder of src/main/java a line ('#' starts a
# comment); a line '-path' leaves that file or folder out again.  Only these
# sources are compiled: files join the build as they come to compile.
SRC=$T/included-src
rm -rf "$SRC"; mkdir -p "$SRC"
(
  cd "$BASE/src/main/java"
  sed -e 's/[[:space:]]*#.*//' -e '/^[[:space:]]*$/d' "$BASE/build-sources.txt" > "$T/sources.lines"
  { grep -v '^-' "$T/sources.lines" || true; } | xargs -r -I{} find {} -type f \( -name '*.kt' -o -name '*.java' \) | sort -u > "$T/sources.in"
  { grep '^-' "$T/sources.lines" || true; } | sed 's/^-//' | xargs -r -I{} find {} -type f | sort -u > "$T/sources.out"
  comm -23 "$T/sources.in" "$T/sources.out" | xargs -r cp --parents -l -t "$SRC"
  echo "android-prep: $(find "$SRC" -type f | wc -l) sources of src/main/java staged"
)
AAR_DIR=${AAR_DIR:-$T/aar}
GEN=$T/generated-sources/r
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$GEN" "$T/test-classes/com/android/tools"
export FRAMEWORK_ATTRS=$T/framework-attrs.txt
[ -s "$FRAMEWORK_ATTRS" ] || "$AAPT" dump resources "$FRAMEWORK" 2>/dev/null \
  | grep -o 'android:attr/[A-Za-z0-9_]*' | sed 's#android:attr/##' | sort -u > "$FRAMEWORK_ATTRS"

# stage every AAR's res/ (unpacked by dependency:unpack into target/aar/G-A-V)
# and rewrite it into the dialect aapt 1 reads (tools/aapt1-compat.py)
STAGE=$T/aar-res
rm -rf "$STAGE"; mkdir -p "$STAGE"
res_args=(); pkgs=(); stage_dirs=()
# AAR classes are unpacked once into target/aar-classes, then target/classes is
# reset to a hard-linked copy of it on every build, so kapt/javac never see the
# app's own classes from an earlier build (Hilt would skip its root component)
CLS=$T/aar-classes; mkdir -p "$CLS" "$AAR_DIR"
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  n=$(basename "$aar" .aar); d=$AAR_DIR/$n
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qq -o "$aar" -d "$d" -x 'jni/*' 2>/dev/null || [ $? -eq 11 ]; touch "$d/.done"
  fi
  # AAR classes go into target/classes: on the class path of kapt, kotlinc, javac and surefire
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    if [ ! -f "$CLS/.aar-$n" ] || [ "$j" -nt "$CLS/.aar-$n" ]; then
      unzip -qq -o "$j" -d "$CLS" -x 'META-INF/services/*' 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
      if unzip -l "$j" 'META-INF/services/*' >/dev/null 2>&1; then
        tmp=$(mktemp -d); unzip -qq -o "$j" 'META-INF/services/*' -d "$tmp"
        mkdir -p "$CLS/META-INF/services"
        for s in "$tmp"/META-INF/services/*; do cat "$s" >> "$CLS/META-INF/services/$(basename "$s")"; echo >> "$CLS/META-INF/services/$(basename "$s")"; done
        rm -rf "$tmp"
      fi
      touch "$CLS/.aar-$n"
    fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$STAGE/$n"; stage_dirs+=("$STAGE/$n")
    res_args+=(-S "$STAGE/$n")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$T/classes" "$T/kotlin-classes"
cp -al "$CLS" "$T/classes" 2>/dev/null || cp -a "$CLS" "$T/classes"
if [ "${AAPT1_COMPAT:-1}" = 1 ] && [ ${#stage_dirs[@]} -gt 0 ]; then
  python3 "$BASE/tools/aapt1-compat.py" "${stage_dirs[@]}"
fi

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
# aapt 1 knows no res/navigation: stage the app res with navigation/ -> xml/
# and @navigation/ -> @xml/ (R.navigation.* is re-added to R.java below).
app_res=$T/res-staged
rm -rf "$app_res"; cp -r "$BASE/src/main/res" "$app_res"
nav_names=()
for nd in "$app_res"/navigation*; do
  [ -d "$nd" ] || continue
  xd="$app_res/xml${nd#$app_res/navigation}"; mkdir -p "$xd"
  for f in "$nd"/*.xml; do nav_names+=("$(basename "$f" .xml)"); mv "$f" "$xd/"; done
  rmdir "$nd"
done
if [ ${#nav_names[@]} -gt 0 ]; then
  grep -rl '@navigation/' "$app_res" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
[ "${AAPT1_COMPAT:-1}" = 1 ] && python3 "$BASE/tools/aapt1-compat.py" "$app_res"
assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN"
# The first -S wins on conflicts: app res first, then the libraries.
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$app_res" "${res_args[@]}" "${assets[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$GEN" -F "$T/resources.ap_"

# add R.navigation.<name> = R.xml.<name> to every generated R.java
if [ ${#nav_names[@]} -gt 0 ]; then
  fields=""
  for n in $(printf '%s\n' "${nav_names[@]}" | sort -u); do fields="$fields public static final int $n = xml.$n;"; done
  find "$GEN" -name R.java | xargs sed -i "0,/^public final class R {/s//public final class R {\n    public static final class navigation {$fields }/"
fi

pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
# aapt writes a full copy of R for every --extra-packages package (~2.6 MB each).
# Keep the app's R (nested classes made non-final) and make each library R a
# set of empty subclasses: getstatic/javac/kotlinc find the fields in the superclass.
app_r=$GEN/${pkg//.//}/R.java
sed -i -E 's/^(    public static) final (class [a-z_]+) \{/\1 \2 {/' "$app_r"
classes=$(grep -oE '^    public static class [a-z_]+' "$app_r" | awk '{print $4}')
find "$GEN" -name R.java ! -path "$app_r" | while read -r r; do
  lp=$(sed -n 's/^package \(.*\);/\1/p' "$r" | head -1)
  { echo "package $lp;"; echo "public final class R {"
    for c in $classes; do echo "  public static final class $c extends $pkg.R.$c {}"; done
    echo "}"; } > "$r"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$pkg
EOF
echo "android-prep: ${#stage_dirs[@]} AAR res folders, R for $pkg + ${#pkgs[@]} library packages"
