#!/usr/bin/env bash
# The stand-in servers' certificate: a key pair for every name in stubs/hosts (stub-keys.p12, the servers')
# and a truststore that trusts it (stub-trust.p12, the app's: -Djavax.net.ssl.trustStore). Usage: certs.sh TARGET
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd) t=$1
[ -f "$t/stub-trust.p12" ] && [ "$t/stub-trust.p12" -nt "$here/hosts" ] && exit 0
rm -f "$t/stub-keys.p12" "$t/stub-trust.p12" "$t/stub.cer"
san=$(grep -v '^#' "$here/hosts" | tr ' ' '\n' | grep -v '^127\.' | grep . | sed 's/^/dns:/' | paste -sd, -)
keytool -genkeypair -noprompt -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub-servers \
  -ext "SAN=$san,ip:127.0.0.1" -keystore "$t/stub-keys.p12" -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -noprompt -alias stub -keystore "$t/stub-keys.p12" -storepass changeit -file "$t/stub.cer"
keytool -importcert -noprompt -alias stub -file "$t/stub.cer" -keystore "$t/stub-trust.p12" -storetype PKCS12 -storepass changeit
cp "$here/hosts" "$t/hosts"
