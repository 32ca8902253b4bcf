# Sourced by tools/test.sh (and the start command): starts the content server stand-in
# (stubs/contentserver/ContentServer.java, port 443 of a free loopback address) in the background,
# points target/content-server/hosts at it, and stops it when the sourcing script exits.
CS_BASE=$(cd "$(dirname "${BASH_SOURCE[0]}")/.." && pwd)
CS_DIR=$CS_BASE/target/content-server
bash "$CS_BASE/tools/content-setup.sh"
rm -f "$CS_DIR/address"
java "$CS_BASE/stubs/contentserver/ContentServer.java" "$CS_BASE/stubs/content" "$CS_DIR/server.p12" changeit \
  "$CS_DIR/address" &
CS_PID=$!
trap 'kill $CS_PID 2>/dev/null || true' EXIT
for _ in $(seq 300); do
  [ -f "$CS_DIR/address" ] && break
  kill -0 $CS_PID 2>/dev/null || { echo "content server failed to start" >&2; exit 1; }
  sleep 0.2
done
[ -f "$CS_DIR/address" ] || { echo "content server did not start in time" >&2; exit 1; }
bash "$CS_BASE/tools/content-setup.sh" "$(cat "$CS_DIR/address")"
