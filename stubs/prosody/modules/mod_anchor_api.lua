-- Stand-in for the chat server's own component queries behind the app's AnchorApi
-- (co.weldania.xmpp.XMPPAnchorApi): <query xmlns='weldania:anchor' action='...'/> sent to the
-- follow, report, anchorlist, anchorvideo, push and gift domains. State is kept in memory and
-- shared by all those domains; each answer is computed from the request and that state.
-- Paid actions (video purchase, gifts) are refused: this stand-in holds no coins.
local st = require "util.stanza";
local jid_bare = require "util.jid".bare;

local xmlns = "weldania:anchor";
local state = module:shared("/*/anchor_api/state");
for _, name in ipairs({ "following", "status", "reports", "monitors", "hide", "videos", "paid", "push" }) do
    state[name] = state[name] or {};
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

actions["purchase"] = function()
    return "payment-required";
end

actions["send"] = function()
    return "payment-required";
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
        origin.send(st.error_reply(stanza, err == "payment-required" and "auth" or "modify", err));
    else
        origin.send(st.reply(stanza):add_child(reply));
    end
    return true;
end);
