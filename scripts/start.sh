#!/usr/bin/env bash
# The start command: starts the back-end stand-in on this machine, launches MainActivity under Robolectric
# (the app's host here), prints each screen it reaches with what it shows, saves a screenshot of the last
# one as target/start.png, then stops the stand-in.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/setup.sh
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
port=${PORT:-8089}
java -cp "target/classes:$(cat target/cp.txt)" backend.CmsBackendKt "$port" & server=$!
trap 'kill $server' EXIT
mvn -B surefire:test -Dtest='StartTest#firstRun*' -Dbackend.url="http://localhost:$port/" \
  -Dscreenshot="$PWD/target/start.png" | grep -E '^screen:|Tests run:|FAIL'
echo "screenshot: target/start.png"
