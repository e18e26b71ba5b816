-- Prosody for the app's chat on 127.0.0.1 (local runs and tests): in-band registration, vCards,
-- blocking, offline messages, HTTP file upload, and the server's own anchor queries answered by
-- modules/mod_anchor_api.lua on the component domains the API stand-in hands out (and on
-- localhost, where it charges call minutes and gift messages).
-- start.sh sets PROSODY_DATA, PROSODY_PLUGINS, PROSODY_PORT and PROSODY_HTTP_PORT.
local data = ENV_PROSODY_DATA or "/tmp/prosody-data"
data_path = data
log = { info = data .. "/prosody.log" }
plugin_paths = { ENV_PROSODY_PLUGINS }

interfaces = { "127.0.0.1" }
c2s_ports = { tonumber(ENV_PROSODY_PORT or "5222") }
s2s_ports = { }
component_ports = { }
http_ports = { tonumber(ENV_PROSODY_HTTP_PORT or "5280") }
http_interfaces = { "127.0.0.1" }
https_ports = { }

modules_enabled = {
    "roster"; "saslauth"; "disco"; "register"; "vcard"; "blocklist"; "offline";
    "carbons"; "ping"; "http"; "anchor_api";
}
modules_disabled = { "s2s"; "tls" }
-- CI and this sandbox run everything as root
run_as_root = true

allow_registration = true
min_seconds_between_registrations = 0
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_hashed"
storage = "internal"

VirtualHost "localhost"

Component "upload.localhost" "http_file_share"
    http_file_share_size_limit = 10 * 1024 * 1024
    http_external_url = "http://127.0.0.1:" .. (ENV_PROSODY_HTTP_PORT or "5280") .. "/"
    -- uploads go to 127.0.0.1, and prosody picks the HTTP host by name
    http_host = "127.0.0.1"

Component "follow.localhost" "anchor_api"
Component "report.localhost" "anchor_api"
Component "anchorlist.localhost" "anchor_api"
Component "anchorvideo.localhost" "anchor_api"
Component "push.localhost" "anchor_api"
Component "gift.localhost" "anchor_api"
