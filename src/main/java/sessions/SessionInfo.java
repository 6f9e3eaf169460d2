/*
 * Holds a session's status, name and version. The name and version pick its folders; the status
 * decides what a deletion may remove.
 */
package sessions;

public final class SessionInfo {
    public int status;
    public String name;
    public long version;

    public SessionInfo(int status, String name, long version) {
        this.status = status;
        this.name = name;
        this.version = version;
    }
}
