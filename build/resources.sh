#!/usr/bin/env bash
# Unpacks the AndroidX AARs onto the class paths and links the app's resources with aapt into
# target/generated-sources/r (R classes) and target/notesin.ap_ (the resource apk Robolectric loads).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP_PACKAGE=task.notes.notespin.notepad.notas.primechaniya
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/unpacked" "$T/generated-sources/r"
mkdir -p "$T/unpacked" "$T/generated-sources/r" "$T/classes" "$T/test-classes"

res_args=()
lib_packages=()
for scope in main test; do
  dest="$T/classes"; [ "$scope" = test ] && dest="$T/test-classes"
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$T/unpacked/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest"
    for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -q -o "$jar" -d "$dest"; done
    if [ "$scope" = main ] && [ -d "$dir/res" ]; then
      # aapt v1 rejects these forms in the AARs' resources.
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      res_args+=(-S "$dir/res")
    fi
    if [ "$scope" = main ] && [ -s "$dir/R.txt" ]; then
      lib_packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/notesin.ap_"

# Library R classes extend the app's R, whose nested classes are made non-final for that.
app_r="$T/generated-sources/r/${APP_PACKAGE//.//}/R.java"
sed -i 's/public static final class/public static class/' "$app_r"
classes=$(sed -n 's/^    public static class \([a-z_]*\) {/\1/p' "$app_r")
for pkg in $(printf '%s\n' "${lib_packages[@]}" | sort -u); do
  [ "$pkg" = "$APP_PACKAGE" ] && continue
  out="$T/generated-sources/r/${pkg//.//}"
  mkdir -p "$out"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for c in $classes; do echo "  public static final class $c extends $APP_PACKAGE.R.$c {}"; done
    echo "}"
  } > "$out/R.java"
done
