package model;

/**
 * One entry of the "server_info" remote-config list that HomeActivity parses; the app reads none of
 * its fields (the parsed entry is only logged and dropped).
 */
public final class ServerInfo {
}
