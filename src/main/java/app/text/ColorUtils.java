/*
 * Turns a colour text with an optional '#' into a colour int. Three- and four-digit forms double
 * each digit, six digits get an FF alpha in front, eight are used as given, and other lengths are
 * cut or padded to eight digits before HexUtils.parseHex reads them. Null or empty input gives
 * Color.BLACK.
 */
package app.text;

import android.graphics.Color;

public final class ColorUtils
{
	public
    static final int parseColor(final String com)
    {
	    if (com != null)
        {
        final String col =
            Strings.replaceStrict(com,"#","");

        final String hex;
        final int ln = col.length();
        if (ln == 0)
	        return Color.BLACK;

        switch (ln)
        {
	        case 3:
	        {
	        	// Example: "abc" becomes "FFaabbcc".
	        	hex = "FF" + col.charAt(0) +
	        	    "" + col.charAt(0) +
	        	    "" + col.charAt(1) +
	        	    "" + col.charAt(1) +
	        	    "" + col.charAt(2) +
	        	    "" + col.charAt(2);

	        	break;
            	}

	        case 4:
	        {
	        	hex = "" + col.charAt(0) +
	        	    "" + col.charAt(0) +
	        	    "" + col.charAt(1) +
	        	    "" + col.charAt(1) +
	        	    "" + col.charAt(2) +
	        	    "" + col.charAt(2) +
	        	    "" + col.charAt(3) +
	        	    "" + col.charAt(3)
	        	    ;

	        	break;
	        	}

	        case 6:
		        hex = "FF"+col;
		        break;

	        case 8:
		        hex = col;
		        break;

	        default:
	        {
	        	// More than eight digits keep the first eight. One, two or five digits get FF plus
	        	// the last digit repeated up to six. Seven digits get the first digit doubled, so
	        	// "1234567" becomes "11234567".
	        	if (ln > 8)
	        	{
	        		hex = col.substring(0, 8);
	        		}

	        	else if (ln < 6)
			        hex = "FF" + col + Strings.repeatChar(col.charAt(ln-1), 6-ln);

			    else
			        hex = col.charAt(0)+col;

	        	break;
	        	}
	        }

        return HexUtils.parseHex(hex);
        }

	    else
		    return Color.BLACK;
    }



	}
