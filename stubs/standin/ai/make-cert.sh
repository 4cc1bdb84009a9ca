#!/bin/sh
# Stand-in for the AI Messages API: makes its certificate, for local runs and tests.
# Usage: make-cert.sh DIR [PASSWORD]   (password default: changeit)
# Writes DIR/ai-server.p12 (server key store), DIR/ai-trust.p12 (trust store with only that
# certificate, for the app JVM's javax.net.ssl.trustStore) and DIR/ai-cert.pem (for curl --cacert).
# A certificate already in DIR is kept, so a stand-in already running still matches the app's trust store.
set -e
dir=${1:?usage: make-cert.sh DIR [PASSWORD]}
pass=${2:-changeit}
[ -f "$dir/ai-server.p12" ] && [ -f "$dir/ai-trust.p12" ] && exit 0
mkdir -p "$dir"
rm -f "$dir/ai-server.p12" "$dir/ai-trust.p12" "$dir/ai-cert.pem"
keytool -genkeypair -alias api.anthropic.com -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=api.anthropic.com -ext SAN=dns:api.anthropic.com \
  -storetype PKCS12 -keystore "$dir/ai-server.p12" -storepass "$pass" -keypass "$pass"
keytool -exportcert -rfc -alias api.anthropic.com -keystore "$dir/ai-server.p12" -storepass "$pass" \
  -file "$dir/ai-cert.pem"
keytool -importcert -noprompt -alias api.anthropic.com -file "$dir/ai-cert.pem" \
  -storetype PKCS12 -keystore "$dir/ai-trust.p12" -storepass "$pass"
