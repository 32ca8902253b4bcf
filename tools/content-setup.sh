#!/usr/bin/env bash
# Files for the content server stand-in (stubs/contentserver), made under target/content-server/ (not committed):
#   server.p12  its self-signed certificate for the content host names (keytool), once
#   trust.p12   a trust store holding that certificate      (-Djavax.net.ssl.trustStore, see pom.xml)
#   hosts       the content host names -> ${1:-127.0.0.1}     (-Djdk.net.hosts.file)
set -euo pipefail
D=$(cd "$(dirname "$0")/.." && pwd)/target/content-server
mkdir -p "$D"
if [ ! -s "$D/trust.p12" ]; then
  rm -f "$D/server.p12" "$D/server.crt"
  keytool -genkeypair -keystore "$D/server.p12" -storetype PKCS12 -storepass changeit -alias content \
    -keyalg RSA -keysize 2048 -validity 3650 -dname CN=content-server \
    -ext SAN=dns:raw.githubusercontent.com,dns:assets.example,dns:cdn.example,dns:files.example 2>/dev/null
  keytool -exportcert -rfc -keystore "$D/server.p12" -storepass changeit -alias content -file "$D/server.crt" 2>/dev/null
  keytool -importcert -noprompt -keystore "$D/trust.p12" -storetype PKCS12 -storepass changeit -alias content \
    -file "$D/server.crt" 2>/dev/null
fi
printf '%s raw.githubusercontent.com assets.example cdn.example files.example\n127.0.0.1 localhost\n' \
  "${1:-127.0.0.1}" > "$D/hosts"
