#!/bin/sh
# Run by Maven before compiling: what Cordova's and Android's tools would do.
set -e
t=target; g=$t/generated-sources/android; w=node_modules/cordova-plugin-wechat/src/android
[ -d $w ] || npm ci
# cordova-plugin-wechat's sources, as its android-install hook places them
mkdir -p $g/com/zennelio/milk/wxapi $g/xu/li/cordova/wechat $t/classes $t/test-classes
sed 's/__PACKAGE_NAME__/com.zennelio.milk.wxapi/' $w/EntryActivity.java > $g/com/zennelio/milk/wxapi/EntryActivity.java
cp $w/Wechat.java $w/Util.java $g/xu/li/cordova/wechat/
# the aars' classes (Maven leaves them off the class path) and resources
res=; pkgs=
for a in $t/aar/*/*.aar; do
  case $a in */test/*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  unzip -p "$a" classes.jar > $t/classes.jar && unzip -qo $t/classes.jar -d $out
  d=$t/aar-res/$(basename "$a" .aar)
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || continue
  # aapt 1 takes ids only as <item type="id" .../>
  find "$d/res" -name '*.xml' -exec sed -i 's/<id \(name="[^"]*"\)[^>]*>/<item type="id" \1\/>/g' {} +
  res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
# R, and the resources that Robolectric loads
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" -J $g -F $t/resources.ap_
