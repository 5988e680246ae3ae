#!/bin/sh -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/dep
cd target
c=../node_modules/@capacitor/android/capacitor/src/main
s= p=com.getcapacitor.android
for a in dep/*.aar; do
d=${a%.aar}
unzip -qo $a -d $d
unzip -qo $d/classes.jar -d classes
[ -d $d/res ] && s="$s -S $d/res"
p=$p:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id /<item type="id" /' dep/*/res/values/values.xml
mkdir -p gen
aapt package -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res -S $c/res $s -A ../src/main/assets -A $c/assets -I dep/android-all-*.jar --extra-packages $p -J gen -F app.ap_
rm -r gen/com/quasaro
javac -d classes -cp "classes:dep/*" $(find $c/java gen -name '*.java')
