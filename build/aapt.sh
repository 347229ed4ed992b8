#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aars, puts its classes into target/classes, links
# the app's resources with theirs through Debian's aapt (R for the app and each library package)
# and tells Robolectric where the linked resources and the manifest are.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
t=$top/target
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=()
pkgs=()
for aar in "$t"/aars/*.aar; do
	d=${aar%.aar}
	rm -rf "$d" && mkdir -p "$d"
	(cd "$d" && jar xf "$aar")
	for j in "$d"/classes.jar "$d"/libs/*.jar; do
		if [ -f "$j" ]; then (cd "$t/classes" && jar xf "$j"); fi
	done
	if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
	pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
	-I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
	--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
	-J "$t/generated-sources/r" -F "$t/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$t/resources.ap_" \
	"$top/src/main/AndroidManifest.xml" > "$t/test-classes/com/android/tools/test_config.properties"
