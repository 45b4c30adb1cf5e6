import org.belnoro.NetRequestManager.NetRequestManager;

/**
 * <p>Example: parses the message given as the first argument and prints its command and each key's value.</p>
 */
public class Example {
	/**
	 * <p>main.</p>
	 *
	 * @param args the message, such as {@code get?a=1&b=x=y}.
	 */
	public static void main(String[] args) {
		var m = new NetRequestManager(args.length > 0 ? args[0] : null);
		try {
			m.parse();
			System.out.println("command: " + m.getMain());
			for(String key : m.keys()) {
				System.out.println(key + " = " + m.get(key));
			}
		} catch (Exception e) {
			System.err.println(e.getMessage());
			System.exit(1);
		}
	}
}
