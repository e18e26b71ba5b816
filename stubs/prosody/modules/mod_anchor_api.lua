-- Stand-in for the chat server's own component queries behind the app's AnchorApi
-- (co.weldania.xmpp.XMPPAnchorApi): <query xmlns='weldania:anchor' action='...'/> sent to the
-- follow, report, anchorlist, anchorvideo, push and gift domains. State is kept in memory and
-- shared by all those domains; each answer is computed from the request and that state.
-- Loaded on the chat domain too, where it charges the started minutes of calls, gift messages and
-- the messages a user pays for.
-- Coins are kept by the API stand-in (stubs/apiserver): the one that signs an account in tells
-- this module its address (action "coins"), and calls, gifts, paid messages and video purchases
-- are charged there (after a call minute or a refusal the payer's app is told to read its coins
-- again, and after a call minute or a charge the earner's); an account that no API stand-in signed
-- in keeps no coins there and is not charged.
local st = require "util.stanza";
local jid_bare = require "util.jid".bare;
local http = require "net.http";
local async = require "util.async";
local json = require "util.json";

local xmlns = "weldania:anchor";
local state = module:shared("/*/anchor_api/state");
for _, name in ipairs({ "following", "status", "reports", "monitors", "hide", "videos", "paid", "push", "coins", "calls" }) do
    state[name] = state[name] or {};
end

-- a promise of the API stand-in's answer: 200 paid, 402 short, 404 not its account
local function charge(url, form)
    return http.request(url .. "chat_charge", { method = "POST", body = http.formencode(form),
        headers = { ["Content-Type"] = "application/x-www-form-urlencoded" } });
end

-- the app of jid reads its coins again (the chat SDK turns this into its recharge event)
local function coins_changed(jid)
    module:send(st.message({ from = module.host, to = jid, type = "headline" })
        :tag("notify", { xmlns = xmlns, action = "recharge" }));
end

-- from pays price to to, or the price of a message when price is nil (waits for the answer);
-- false when refused or the coins can't be reached
local function pay(from, to, price)
    local url = state.coins[from];
    if not url then return true; end
    local response = async.wait_for(charge(url, { from = from, to = to,
        price = price and tostring(tonumber(price) or 0), message = not price and "1" or nil }));
    local paid = response ~= nil and response.code ~= 402;
    -- the app takes what it pays off its own balance; a refusal has it read its coins again, and
    -- a charge has the earner's app read what she earned
    if not paid then coins_changed(from); elseif response.code == 200 then coins_changed(to); end
    return paid;
end

local function list_of(tbl, key)
    local list = tbl[key];
    if not list then
        list = {};
        tbl[key] = list;
    end
    return list;
end

local function index_of(list, value)
    for i, v in ipairs(list) do
        if v == value then return i; end
    end
end

local function followers_of(user)
    local result = {};
    for follower, targets in pairs(state.following) do
        if index_of(targets, user) then table.insert(result, follower); end
    end
    table.sort(result);
    return result;
end

local function items_of(query)
    local result = {};
    for item in query:childtags("item") do
        table.insert(result, item.attr);
    end
    return result;
end

-- one page of jids: next is the offset (the app asks for the first page with -1), size the page length
local function page(reply, jids, query)
    local offset = math.max(tonumber(query.attr.next) or 0, 0);
    local size = tonumber(query.attr.size) or 20;
    reply.attr.total = tostring(#jids);
    reply.attr.more = tostring(offset + size < #jids);
    for i = offset + 1, math.min(offset + size, #jids) do
        reply:tag("item", { jid = jids[i] }):up();
    end
end

local statuses = { idle = true, busy = true, offline = true };

-- each returns nil, or an error condition for a refused request
local actions = {};

actions["follow"] = function(from, query)
    local target = query.attr.target;
    if not target or target == from then return "bad-request"; end
    local list = list_of(state.following, from);
    if not index_of(list, target) then table.insert(list, target); end
end

actions["unfollow"] = function(from, query)
    local list = list_of(state.following, from);
    local i = index_of(list, query.attr.target);
    if i then table.remove(list, i); end
end

actions["is-following"] = function(from, query, reply)
    reply.attr.following = tostring(index_of(list_of(state.following, from), query.attr.target) ~= nil);
end

actions["count"] = function(from, query, reply)
    reply.attr.following = tostring(#list_of(state.following, from));
    reply.attr.follower = tostring(#followers_of(from));
end

actions["following"] = function(from, query, reply)
    page(reply, list_of(state.following, from), query);
end

actions["followers"] = function(from, query, reply)
    page(reply, followers_of(from), query);
end

actions["set-status"] = function(from, query)
    if not statuses[query.attr.status] then return "bad-request"; end
    -- an anchor sets its own status (the app's uid attribute carries its client address)
    local was = state.status[from] or "offline";
    state.status[from] = query.attr.status;
    -- an anchor coming online is pushed to its followers
    if was == "offline" and query.attr.status ~= "offline" then
        for _, follower in ipairs(followers_of(from)) do
            module:send(st.message({ from = module.host, to = follower, type = "headline" })
                :tag("notify", { xmlns = xmlns, action = "online", jid = from }));
        end
    end
end

actions["status"] = function(from, query, reply)
    for _, item in ipairs(items_of(query)) do
        reply:tag("item", { jid = item.jid, status = state.status[item.jid] or "offline" }):up();
    end
end

actions["report"] = function(from, query)
    if not query.attr.target then return "bad-request"; end
    table.insert(list_of(state.reports, query.attr.target), from);
end

actions["monitor"] = function(from, query)
    table.insert(list_of(state.monitors, from), { anchor = query.attr.anchor, user = query.attr.user, msg = query.attr.msg });
end

actions["query-monitor"] = function(from, query, reply)
    reply.attr.count = tostring(#list_of(state.monitors, from));
end

actions["get-hide"] = function(from, query, reply)
    for _, item in ipairs(list_of(state.hide, from)) do
        reply:tag("item", { country = item.country, city = item.city }):up();
    end
end

actions["set-hide"] = function(from, query)
    state.hide[from] = items_of(query);
end

actions["update-videos"] = function(from, query)
    state.videos[from] = items_of(query);
end

-- a paid video's url is only given to users who paid for it
actions["videos"] = function(from, query, reply)
    for _, video in ipairs(list_of(state.videos, query.attr.jid or from)) do
        local paid = index_of(list_of(state.paid, video.checksum or ""), from);
        reply:tag("item", {
            thumbnail = video.thumbnail, checksum = video.checksum, price = video.price, free = video.free,
            url = (video.free == "true" or paid) and video.url or nil,
        }):up();
    end
end

actions["paid-users"] = function(from, query, reply)
    for _, video in ipairs(list_of(state.videos, from)) do
        for _, user in ipairs(list_of(state.paid, video.checksum or "")) do
            reply:tag("item", { jid = user }):up();
        end
    end
end

-- the video of the host jid is unlocked for the buyer once paid at its price
actions["purchase"] = function(from, query, reply)
    for _, video in ipairs(list_of(state.videos, query.attr.jid or "")) do
        if video.checksum == query.attr.checksum then
            local paid = list_of(state.paid, video.checksum);
            if not index_of(paid, from) then
                if not pay(from, query.attr.jid, video.price or 0) then return "forbidden"; end
                table.insert(paid, from);
            end
            reply.attr.url = video.url;
            return;
        end
    end
    return "item-not-found";
end

actions["send"] = function(from, query)
    if not pay(from, query.attr.anchor, query.attr.price or 0) then return "forbidden"; end
end

-- the API stand-in that signed the sender in keeps its coins at url
actions["coins"] = function(from, query)
    if not query.attr.url then return "bad-request"; end
    state.coins[from] = query.attr.url;
end

actions["enable"] = function(from, query)
    if not query.attr.token then return "bad-request"; end
    state.push[from] = { token = query.attr.token, type = query.attr.type, version = query.attr.version };
end

actions["disable"] = function(from)
    state.push[from] = nil;
end

actions["work-report"] = function(from, query, reply)
    reply.attr.time = tostring(os.time());
    reply:tag("item", { name = "followers", value = tostring(#followers_of(from)) }):up();
    reply:tag("item", { name = "reports", value = tostring(#list_of(state.reports, from)) }):up();
    reply:tag("item", { name = "status", value = state.status[from] or "offline" }):up();
end

if module:get_host_type() ~= "component" then
    local rtc_xmlns = "urn:weldania:rtc";
    local properties_xmlns = "http://www.jivesoftware.com/xmlns/xmpp/properties";
    local TYPE_GIFT = "13";
    -- text, picture, voice, sticker and video: a message the user pays for outside a call
    local PAID_TYPES = { ["0"] = true, ["2"] = true, ["3"] = true, ["6"] = true, ["16"] = true };

    -- the peers hang up on each other, as the app's own rtc_terminate does
    local function end_call(call)
        call.ended = true;
        for _, pair in ipairs({ { call.caller, call.callee }, { call.callee, call.caller } }) do
            module:send(st.message({ from = pair[1], to = pair[2] })
                :text_tag("call", json.encode({ action = "rtc_terminate", sid = call.sid }), { xmlns = rtc_xmlns }));
        end
    end

    -- one started minute at the host's price (VIP price on top once vip_charge was sent); a
    -- refused minute ends the call
    local function charge_minute(call)
        local url = state.coins[call.caller] or state.coins[call.callee];
        if call.ended or not url then return; end
        charge(url, { from = call.caller, to = call.callee, minute = call.vip and "vip" or "video" }):next(function(response)
            coins_changed(call.caller);
            coins_changed(call.callee);
            if response.code == 402 then end_call(call); end
        end, function()
            end_call(call);
        end);
    end

    local function on_call(from, to, signal)
        local call = state.calls[signal.sid];
        if signal.action == "call" then
            state.calls[signal.sid] = { sid = signal.sid, caller = from, callee = to };
        elseif not call or call.ended then
            return;
        elseif signal.action == "vip_charge" then
            call.vip = true;
        elseif signal.action == "rtc_connect" and not call.started then
            call.started = true;
            charge_minute(call);
            module:add_timer(60, function()
                if call.ended then return; end
                charge_minute(call);
                return 60;
            end);
        elseif signal.action == "rtc_terminate" or signal.action == "cancel" or signal.action == "reject" then
            call.ended = true;
        end
    end

    -- whether a and b are in a connected call (its messages are paid by the minute)
    local function in_call(a, b)
        for _, call in pairs(state.calls) do
            if call.started and not call.ended and (call.caller == a and call.callee == b or call.caller == b and call.callee == a) then
                return true;
            end
        end
        return false;
    end

    -- the jive property name of a message, or nil
    local function property(stanza, name)
        local properties = stanza:get_child("properties", properties_xmlns);
        for prop in (properties and properties:childtags("property") or function() end) do
            if prop:get_child_text("name") == name then return prop:get_child_text("value"); end
        end
    end

    module:hook("pre-message/bare", function(event)
        local origin, stanza = event.origin, event.stanza;
        local from, to = jid_bare(stanza.attr.from), jid_bare(stanza.attr.to);
        local signal = stanza:get_child_text("call", rtc_xmlns);
        if signal then
            local ok, decoded = pcall(json.decode, signal);
            if ok and type(decoded) == "table" and decoded.sid then on_call(from, to, decoded); end
            return;
        end
        local kind = property(stanza, "type");
        local price;
        if kind == TYPE_GIFT then
            local ok, gift = pcall(json.decode, property(stanza, "json") or "{}");
            price = ok and type(gift) == "table" and gift["gift-price"] or 0;
        elseif not PAID_TYPES[kind] or in_call(from, to) then
            return;
        end
        if not pay(from, to, price) then
            origin.send(st.error_reply(stanza, "auth", "forbidden", "payment required"));
            return true;
        end
    end, 10);
    return;
end

module:hook("iq/host", function(event)
    local origin, stanza = event.origin, event.stanza;
    local query = stanza:get_child("query", xmlns);
    if not query or (stanza.attr.type ~= "set" and stanza.attr.type ~= "get") then return; end
    local action = actions[query.attr.action];
    if not action then
        origin.send(st.error_reply(stanza, "cancel", "feature-not-implemented"));
        return true;
    end
    local reply = st.stanza("query", { xmlns = xmlns, action = query.attr.action });
    local err = action(jid_bare(stanza.attr.from), query, reply);
    if err then
        origin.send(st.error_reply(stanza, err == "forbidden" and "auth" or "modify", err));
    else
        origin.send(st.reply(stanza):add_child(reply));
    end
    return true;
end);
