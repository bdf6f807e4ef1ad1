package ads;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import model.ServerInfo;

/**
 * Gson type of the "server_info" remote-config value: a list of ServerInfo.
 */
public final class ServerTypeToken extends TypeToken<List<ServerInfo>> {
}
