#!/usr/bin/env bash
# Build step (run by pom.xml after the AARs are unpacked): puts the AARs' classes on the class path,
# links the app's and the libraries' resources with Debian's aapt into R classes and target/resources.ap_,
# and writes Robolectric's test_config.properties for this checkout.
set -euo pipefail
base="$1"; t="${2:-$base/target}"
mkdir -p "$t/classes" "$t/aars" "$t/generated-sources/r" "$t/test-classes/com/android/tools" "$t/res-fixed"
# the four library R classes of the first commit keep their numbers: no second copy of them
own="androidx.cardview androidx.lifecycle.ktx androidx.lifecycle.viewmodel.ktx androidx.savedstate.ktx"
pkgs=(); resdirs=()
for a in "$t"/aar-files/*.aar; do
  d="$t/aars/$(basename "$a" .aar)"; [ -d "$d" ] || unzip -qo "$a" -d "$d"
done
for d in "$t"/aars/*/; do
  name=$(basename "$d")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"; done
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case " $own " in *" $pkg "*) ;; *) [ -n "$pkg" ] && pkgs+=("$pkg");; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    out="$t/res-fixed/$name"; rm -rf "$out"; cp -r "$d/res" "$out"
    # aapt v1 can't read these forms of newer AAPT2 resources
    find "$out" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$out" -name '*.xml' -path '*layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    resdirs+=(-S "$out")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.quatavia | paste -sd: -)
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --non-constant-id --extra-packages "$extra" \
  -J "$t/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.quatavia
P
