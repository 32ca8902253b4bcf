#!/usr/bin/env bash
# Builds the app and runs its Robolectric tests (the README's test command), with the content server
# stand-in running for the length of the run.
set -euo pipefail
cd "$(dirname "$0")/.."
source tools/content-server.sh
mvn -B test "$@"
