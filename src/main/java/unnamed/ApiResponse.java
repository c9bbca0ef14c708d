package unnamed;

import org.json.JSONObject;

/**
 * A reply of the registration service: its status ("OK", "NOK" or "ERR"), the data object (which
 * holds "codigo" and "descripcion" on errors), the code, and the session token or JWT it may
 * carry.
 */
public class ApiResponse {
    public String status;
    public JSONObject data;
    public int code;
    public String token;
    public String jwt;
}
