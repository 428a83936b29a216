#!/usr/bin/env bash
# Starts the app under Robolectric from the manifest's launcher activity, with the score API
# stand-in running on this machine, and prints each screen that opens.
set -euo pipefail
cd "$(dirname "$0")"
java stubs/ScoreServer.java "${1:-1500}" &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Dtest=AppStart -Dsurefire.printSummary=false 2>&1 | grep -v 'Robolectric\] WARN'
