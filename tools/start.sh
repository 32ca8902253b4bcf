#!/usr/bin/env bash
# The README's start command: runs the app from SplashActivity under Robolectric (the AppStart class
# in src/test) with the content server stand-in up for the run. It prints each screen the app reaches
# by itself and saves a screenshot of each under target/start/.
set -euo pipefail
cd "$(dirname "$0")/.."
source tools/content-server.sh
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false "$@"
