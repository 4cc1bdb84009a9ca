#!/usr/bin/env bash
# Starts the app under Robolectric; commands on standard input: screen, tap TEXT, type LABEL TEXT, wait MS, quit.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt >&2
exec java -Drobolectric.usePreinstrumentedJars=false \
  -Djdk.net.hosts.file=stubs/standin/ai/hosts \
  -Djavax.net.ssl.trustStore=target/ai-cert/ai-trust.p12 -Djavax.net.ssl.trustStorePassword=changeit \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" app.launcher.LauncherSession
