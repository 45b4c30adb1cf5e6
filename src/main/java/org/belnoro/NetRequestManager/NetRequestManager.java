package org.belnoro.NetRequestManager;

import org.belnoro.NetRequestManager.core.Core;

/**
 * <p>NetRequestManager class.</p>
 */
public class NetRequestManager {
	private String message;
	private String main;
	private String[][] map;

	/**
	 * <p>Constructor for NetRequestManager.</p>
	 */
	public NetRequestManager() { }


	/**
	 * <p>Constructor for NetRequestManager.</p>
	 *
	 * @param message a {@link java.lang.String} object.
	 */
	public NetRequestManager(String message) {
		this.message = message;
	}

	/**
	 * <p>parse.</p>
	 *
	 * @throws java.lang.Exception if any.
	 */
	public void parse() throws Exception {
		// Checked here because Core reads the message directly and has no null check of its own.
		if(message == null) throw new Exception("Message Not Initialised");
		var c = new Core(message);
		// validates that the message contains a '?'
		c.main();
		this.map = c.map();
	}

	/**
	 * <p>parse.</p>
	 *
	 * @param message a {@link java.lang.String} object.
	 * @throws java.lang.Exception if any.
	 */
	public void parse(String message) throws Exception {
		// The map is built before message is assigned, so malformed input throws and leaves both
		// fields unchanged.
		var c = new Core(message);
		String[][] map = c.map();
		this.message = message;
		this.map = map;
	}
	/**
	 * <p>keys.</p>
	 *
	 * @return an array of {@link java.lang.String} objects.
	 */
	public String[] keys() {
		// Valid only after a parse call, since map is null until then. The order matches the
		// values row that get reads.
		return map[0];
	}

	/**
	 * <p>get.</p>
	 *
	 * @param key a {@link java.lang.String} object.
	 * @return a {@link java.lang.String} object.
	 */
	public String get(String key) {
		// Linear scan. With duplicate keys the first occurrence wins, and an absent key yields
		// null.
		for(int i = 0; i < map[0].length; i++) {
			if(map[0][i].equals(key)) {
				return map[1][i];
			}
		}
		return null;
	}

	/**
	 * <p>getMain.</p>
	 *
	 * @return a {@link java.lang.String} object.
	 * @throws java.lang.Exception if any.
	 */
	public String getMain() throws Exception {
		// Parses the stored message again on each call rather than reading the cached map.
		var c = new Core(message);
		return c.main();
	}
	
	/**
	 * <p>map.</p>
	 *
	 * @return an array of {@link java.lang.String} objects.
	 * @throws java.lang.Exception if any.
	 */
	public String[][] map() throws Exception {
		var c = new Core(message);
		return c.map();
	}
	
}
