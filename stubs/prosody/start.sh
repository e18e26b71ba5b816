#!/bin/bash
# Starts prosody for the app on 127.0.0.1 with stubs/prosody/prosody.cfg.lua (installs Debian's
# prosody first when missing). Settings: PROSODY_PORT (c2s, default 5222), PROSODY_HTTP_PORT
# (uploads, default 5280), PROSODY_DATA (state and log, default /tmp/prosody-data).
# Runs in the background; stop it with: kill $(cat "$PROSODY_DATA/prosody.pid")
set -e
here=$(cd "$(dirname "$0")" && pwd)
if ! command -v prosody >/dev/null 2>&1; then
    apt-get install -y prosody
fi
export PROSODY_DATA="${PROSODY_DATA:-/tmp/prosody-data}"
export PROSODY_PLUGINS="$here/modules"
export PROSODY_PORT="${PROSODY_PORT:-5222}"
export PROSODY_HTTP_PORT="${PROSODY_HTTP_PORT:-5280}"
mkdir -p "$PROSODY_DATA"
setsid prosody --config "$here/prosody.cfg.lua" -F >"$PROSODY_DATA/prosody.out" 2>&1 </dev/null &
echo $! >"$PROSODY_DATA/prosody.pid"
# wait until the client port answers
for i in $(seq 1 50); do
    if (exec 3<>"/dev/tcp/127.0.0.1/$PROSODY_PORT") 2>/dev/null; then
        exit 0
    fi
    sleep 0.2
done
echo "prosody did not start, see $PROSODY_DATA/prosody.log" >&2
exit 1
