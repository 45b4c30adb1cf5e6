/*
 * Splits a string shaped like "path?k1=v1&k2=v2" at its first '?'. main returns the text before
 * that mark, and map parses the text after it into a two-row table, with keys in row 0 and values
 * in row 1, one column per pair. Both methods throw when no '?' is present, and each call rescans
 * the stored message.
 */
package org.belnoro.NetRequestManager.core;

/**
 * <p>Core class.</p>
 */
public class Core {
	private String message;
	
	/**
	 * <p>Constructor for Core.</p>
	 *
	 * @param message a {@link java.lang.String} object.
	 */
	public Core(String message){
		this.message = message;
	}
	
	/**
	 * <p>main.</p>
	 *
	 * @return a {@link java.lang.String} object.
	 * @throws java.lang.Exception if any.
	 */
	public String main() throws Exception{
		int indexOfQuestionMark = message.indexOf('?');
		if (indexOfQuestionMark == -1) {
			throw new Exception("Invalid String Format");
		}
		return message.substring(0, indexOfQuestionMark);
	}
	
	/**
	 * <p>map.</p>
	 *
	 * @return an array of {@link java.lang.String} objects.
	 * @throws java.lang.Exception if any.
	 */
	public String[][] map() throws Exception{
		int indexOfQuestionMark = message.indexOf('?');
		if (indexOfQuestionMark == -1) {
			throw new Exception("Invalid String Format");
		}
		String query = message.substring(indexOfQuestionMark + 1);
		
		String[][] out = null;
		int varCount = 0;
		// Counting pass: each '&' adds a column, so "a=1&b=2" sizes the table to two columns.
		while(true) {
			int indexOfAnd = query.indexOf('&');
			if (indexOfAnd == -1) {
				out = new String[2][varCount+1];	
				break;
			}else {
				query = query.substring(indexOfAnd + 1);
				varCount++;
			}
		}

		String rest = message.substring(indexOfQuestionMark + 1);
		int i = 0;
		// Filling pass: it walks the same pairs in order, and a pair without '=' throws, including
		// an empty query.
		while(true) {

			int indexOfAnd = rest.indexOf('&');		
			if (indexOfAnd == -1) {
				int indexOfEQ =rest.indexOf('=');
				if(indexOfEQ == -1) {
					throw new Exception("Invalid String Format");
				}
				String key = rest.substring(0, indexOfEQ);

				
				String value = rest.substring(indexOfEQ + 1);
				

				out[0][i] = key;
				out[1][i] = value;
				break;
			}else {

				String part= rest.substring(0,indexOfAnd);

				int indexOfEQ =part.indexOf('=');
				if(indexOfEQ == -1) {
					throw new Exception("Invalid String Format");
				}
				// Only the first '=' splits a pair, so "a=b=c" gives key "a" and value "b=c".
				String key = part.substring(0, indexOfEQ);
				String value = part.substring(indexOfEQ + 1);
				
				
				out[0][i] = key;
				out[1][i] = value;
	
				rest = rest.substring(indexOfAnd + 1);
				i++;
			}
		}
		
		return out;
	}

}
