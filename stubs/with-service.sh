#!/usr/bin/env bash
# Runs a command with the web service stand-in (stubs/service/WebService.java) answering on
# 127.0.0.1:80: starts it unless one already answers there, waits until it does, runs the command,
# then stops the stand-in that it started. Port 80 needs root.
#   bash stubs/with-service.sh mvn -B test
set -u
cd "$(dirname "$0")/.."
url='http://127.0.0.1:80/web-service/index.php?service=get_standards'
answers() { curl -s -m 2 -X POST "$url" 2>/dev/null | grep -q '"success"'; }
pid=
if ! answers; then
  java stubs/service/WebService.java 80 stubs/service/data.json > target-service.log 2>&1 &
  pid=$!
  for _ in $(seq 1 60); do answers && break; sleep 1; done
  answers || { echo "the web service stand-in did not start:"; cat target-service.log; kill "$pid"; exit 1; }
fi
"$@"
code=$?
[ -n "$pid" ] && kill "$pid"
exit $code
