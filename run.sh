#!/bin/sh
# Starts the UI designer on a project folder (default: the sample project).
# Build first with: mvn -B install
here=$(cd "$(dirname "$0")" && pwd)
run=$here/app/target/run
project=${1:-$here/sample}
exports=""
for p in com.sun.javafx.embed com.sun.javafx.stage com.sun.javafx.tk com.sun.javafx.cursor; do
	exports="$exports --add-exports javafx.graphics/$p=ALL-UNNAMED"
done
exec java --module-path "$run/javafx" --add-modules javafx.controls $exports \
	-Dosgi.parentClassloader=app \
	-Dorg.osgi.framework.bootdelegation=javafx.*,com.sun.javafx.*,com.sun.glass.*,com.sun.prism.* \
	-Dprism.order=sw -Declipse.e4.inject.javax.warning=false \
	-cp "$run/org.eclipse.osgi.jar:$run/plugins/com.soldarex.uidesigner.app-1.0.0-SNAPSHOT.jar" \
	com.soldarex.uidesigner.app.Launcher -configuration "file:$run/configuration/" \
	-clearPersistedState -consoleLog "$project"
