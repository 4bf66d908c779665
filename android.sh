#!/bin/sh
# Unpacks each AAR (classes into target/classes, res/ for aapt), makes R with aapt, builds native-lib
# and writes Robolectric's test_config.properties. Called by the pom with the AARs' paths.
set -e
t=target; res=""; pk=""
mkdir -p $t/classes $t/gen $t/lib $t/test-classes/com/android/tools
for a in "$@"; do
  d=$t/aar/$(basename $a .aar); mkdir -p $d; unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $t/classes -x 'META-INF/*'; done
  [ -d $d/res ] && res="$res -S $d/res"
  [ -s $d/R.txt ] && pk="$pk:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/gen -F $t/res.ap_ --extra-packages ${pk#:}
g++ -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux src/main/cpp/native-lib.cpp -o $t/lib/libnative-lib.so
printf "android_resource_apk=$PWD/$t/res.ap_\nandroid_merged_manifest=$PWD/src/main/AndroidManifest.xml\n" > $t/test-classes/com/android/tools/test_config.properties
