/*
 * Provides string and image utilities: a device ID hashed through MD5, MD5 and SHA-1 hex digests,
 * random passwords, Blowfish encryption written out as uppercase hex, a hand-written Base64 codec
 * for text, and Base64 conversion of bitmaps. GetDeviceUniqueID picks an ID source and records its
 * choice in the static idmethod, which getUniqueIDMethodName reads back, so that name reflects
 * whichever call ran last in the process. EncryptString and DecryptString pair up through
 * printHexBinary and parseHexBinary, and Base64Encode and Base64Decode pair up through the private
 * encode and decode. Most public methods catch their own exceptions and return an empty string or
 * null rather than throwing.
 */
package ir.SolleRen.Collection.Classes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@BA.ShortName("SolleRenSecurity")
public class SolleRenSecurity {
	
	/**
	 * Static, so it is shared by every instance; it holds the label of the source used by the most
	 * recent GetDeviceUniqueID call.
	 */
	private static String idmethod = "";
	
	public String getUniqueIDMethodName(){
		return idmethod;
	}
	
	/**
	 * Get device unique ID(MD5 format string)
	 * @param ba Application or Activity object
	 * */
	public String GetDeviceUniqueID(BA ba){
		// Starts from a default label; each branch below overwrites it with the source it ends up
		// using.
		idmethod="Default";
		// The fallback is computed up front: nextInt gives 0 to 1879048190, so the string is a
		// decimal number from 268435456 to 2147483646. A new one is drawn on every call, so a
		// fallback ID is not stable across calls.
		String fakeId = "" + (new Random().nextInt(1879048191) + 268435456);
		String deviceId;
		try {
			// Below SDK 9 only the secure-settings ID is read; from SDK 9 on, Build.SERIAL is read
			// by reflection and the secure-settings ID serves as the backup.
			if(SolleRenSupport.getSDKVersion()<9) {
				deviceId = Settings.Secure.getString(ba.context.getContentResolver(), Settings.Secure.ANDROID_ID);
				idmethod="Android ID";
			}
			else {
				deviceId = Build.class.getField("SERIAL").get(null).toString();
				idmethod="Serial";
				// A serial that is blank, "unknown" or "null" (case and surrounding spaces
				// ignored) sends the lookup to the secure-settings ID.
				if(deviceId==null | deviceId.trim().toLowerCase().compareTo("")==0 | deviceId.trim().toLowerCase().compareTo("unknown")==0 | deviceId.trim().toLowerCase().compareTo("null")==0) {
					deviceId = Settings.Secure.getString(ba.context.getContentResolver(), Settings.Secure.ANDROID_ID);
					idmethod="Android ID";
				}
			}
	        } catch (Exception e) {
	        	// Any failure in either lookup lands here and switches to the random fallback.
	        	e.printStackTrace();
	        	idmethod="Fake ID";
	        	deviceId = fakeId;
	        }
		
		// Re-checks whichever value survived, because the secure-settings lookup can also yield
		// nothing usable; such a value is replaced by the random fallback.
		if(deviceId==null || deviceId.trim().toLowerCase().compareTo("")==0 || deviceId.trim().toLowerCase().compareTo("unknown")==0 || deviceId.trim().toLowerCase().compareTo("null")==0) {
			idmethod="Fake ID";
			deviceId = fakeId;
		}
		
		// Hashing gives a 32-character lowercase hex string whichever source won.
		return ToMD5(deviceId);
	}
	
	/**
	 * Returns MD5 hash of input text(removed hyphen)
	 * @param TextToHash Input text
	 * */
	public String ToMD5(String TextToHash){
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(TextToHash.getBytes());
			byte messageDigest[] = digest.digest();
			StringBuffer md5 = new StringBuffer();
			// 0xFF & reads each byte as unsigned, so a byte of -1 prints as "ff" rather than a
			// sign-extended value; the 16 digest bytes give 32 hex characters.
			for(int i=0;i<messageDigest.length;i++)
				md5.append(String.format("%02x", 0xFF & messageDigest[i]));
			return md5.toString();
		} catch (Exception e) {
			e.printStackTrace();
			// Reached when the digest is unavailable or TextToHash is null, since getBytes then
			// throws.
			return "";
		}
	}
	
	/**
	 * Returns SHA1 hash of input text(removed hyphen)
	 * @param TextToHash Input text
	 * */
	public String ToSHA1(String TextToHash){
		try {
			// Same scheme as ToMD5; the 20-byte SHA-1 digest yields 40 lowercase hex characters.
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			digest.update(TextToHash.getBytes());
			byte messageDigest[] = digest.digest();
			StringBuffer sha1 = new StringBuffer();
			for(int i=0;i<messageDigest.length;i++)
				sha1.append(String.format("%02x", 0xFF & messageDigest[i]));
			return sha1.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Generate random password
	 * @param PasswordLength Length of the new password to be generate
	 * */
	public String GenerateRandomPassword(int PasswordLength) {
		try {
			String Result="";
			SecureRandom randomno = new SecureRandom();
			for(int i=0;i<PasswordLength;i++) {
				// nextDouble lies in [0, 1), so index runs from 0 to 55, exactly the positions of
				// the 56-character alphabet on the next line.
				int index = (int)(randomno.nextDouble() *56);
				// The alphabet leaves out i, l, o, I, L, O, 0 and 1. A zero or negative length
				// skips the loop and yields an empty string.
				Result=Result+"abcdefghjkmnpqrstuvwxyzABCDEFGHJKMNPQRSTUVWXYZ23456789+@".substring(index,index+1);
			}
			return Result;
		} 
		catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Encrypt a String base on Blowfish algorithm
	 * @param Key Encryption Key
	 * @param Text Text to Encrypt a string
	 * */
	public String EncryptString(String Key,String Text) {
		try {
			if(Text.length()==0) return "";
			// A key shorter than 4 characters returns this message text in place of ciphertext;
			// nothing is thrown.
			if(Key.length()<4)  return "Key should be more than 4-digit" ;
			// The key bytes become the raw Blowfish key, and the bare algorithm name leaves mode
			// and padding to the provider's defaults.
			SecretKeySpec key = new SecretKeySpec(Key.getBytes(), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			// Ciphertext is written as uppercase hex, two characters per byte, which DecryptString
			// turns back with parseHexBinary.
			return printHexBinary(cipher.doFinal(Text.getBytes()));
		} 
		catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Decrypt a String base on Blowfish algorithm
	 * @param Key Original encryption Key
	 * @param Text Text to Decrypt a string
	 * */
	public String DecryptString(String Key,String Text) {
		try {
			if(Text.length()==0)  return "";
			if(Key.length()<4)      return "Key should be more than 4-digit";
			// Odd-length or non-hex text makes parseHexBinary throw, ending in the catch with an
			// empty result; a padding failure in doFinal ends the same way.
			byte[] array = parseHexBinary(Text);
			SecretKeySpec key = new SecretKeySpec(Key.getBytes(), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] dctext = cipher.doFinal(array);
			// Decoded with the platform default charset, matching the getBytes call in
			// EncryptString.
			return new String(dctext);
		} 
		catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Reads two hex digits per byte, high nibble first; for "AF", h is 10 and l is 15, giving 175,
	 * stored as the byte -81.
	 */
	private static byte[] parseHexBinary(String s) {
		int len = s.length();
		// An odd length cannot form whole bytes and is rejected before allocating.
		if (len % 2 != 0)       throw new IllegalArgumentException("پسورد اشتباه است");
		
		byte[] out = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			int h = hexToBin(s.charAt(i));
			int l = hexToBin(s.charAt(i + 1));
			if (h == -1 || l == -1)  throw new IllegalArgumentException(" \u0631\u0634\u062a\u0647 \u062f\u0631\u062c \u0634\u062f\u0647 \u062f\u0631 \u0632\u06cc\u0631 \u0628\u0627 \u0627\u0644\u06af\u0648\u0631\u06cc\u062a\u0645 \u0631\u0645\u0632\u0646\u06af\u0627\u0631\u06cc \u0645\u0646\u0645 \u0627\u06cc\u0646\u06a9\u0631\u06cc\u067e\u062a\u0631 \u0631\u0645\u0632\u0646\u06af\u0627\u0631\u06cc \u0646\u0634\u062f\u0647 \u0627\u0633\u062a \u0644\u0637\u0641\u0627 \u0635\u062d\u062a \u0622\u0646 \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f : \n \n" + s);
			out[i / 2] = (byte) (h * 16 + l);
		}
		return out;
	}
	
	/**
	 * Inverse of parseHexBinary: (b >> 4) & 0xF drops the sign extension, so the byte -81 gives 10
	 * and then 15, written "AF".
	 */
	private static String printHexBinary(byte[] data) {
		StringBuilder r = new StringBuilder(data.length * 2);
		for (byte b : data) {
			r.append(hexCode[(b >> 4) & 0xF]);
			r.append(hexCode[(b & 0xF)]);
		}
		return r.toString();
	}
	/**
	 * Accepts both letter cases; -1 marks any other character so parseHexBinary can reject it.
	 */
	private static int hexToBin(char ch) {
		if ('0' <= ch && ch <= '9')  return ch - '0';
		if ('A' <= ch && ch <= 'F')  return ch - 'A' + 10;
		if ('a' <= ch && ch <= 'f')  return ch - 'a' + 10;
		return -1;
	}
	
	private static final char[] hexCode = "0123456789ABCDEF".toCharArray();
	
	
	private final static String _padding = "=";
	private static final String encode(byte[] source) {
		if (source == null) {
			return null;
		}
		// Two zero bytes are appended so the last group of three can always be read. length is (n
		// + 2) / 3 * 4: 4 output characters for 1, 2 or 3 input bytes, and 0 for empty input.
		byte[] padded = new byte[(source.length + 2)];
		System.arraycopy(source, 0, padded, 0, source.length);
		int length = (padded.length / 3) * 4;
		byte[] out = new byte[length];
		int srcIndex = 0;
		int outIndex = 0;
		// Splits every three bytes into four 6-bit values; the & masks cut off bits that sign
		// extension of negative bytes would bring in.
		while (srcIndex < source.length) {
			out[outIndex] = (byte) ((padded[srcIndex] >>> 2) & 63);
			out[outIndex + 1] = (byte) (((padded[srcIndex] << 4) & 63) | ((padded[srcIndex + 1] >>> 4) & 15));
			out[outIndex + 2] = (byte) (((padded[srcIndex + 1] << 2) & 63) | ((padded[srcIndex + 2] >>> 6) & 3));
			out[outIndex + 3] = (byte) (padded[srcIndex + 2] & 63);
			srcIndex += 3;
			outIndex += 4;
		}
		// Maps 0-25 to A-Z, 26-51 to a-z, 52-61 to 0-9, 62 to + and 63 to /, with no line breaks
		// added.
		for (int pos = 0; pos < length; pos++) {
			int c = out[pos];
			if (c < 26) {
				out[pos] = (byte) (c + 65);
			} else if (c < 52) {
				out[pos] = (byte) ((c + 97) - 26);
			} else if (c < 62) {
				out[pos] = (byte) ((c + 48) - 52);
			} else if (c < 63) {
				out[pos] = (byte) 43;
			} else {
				out[pos] = (byte) 47;
			}
		}
		// Overwrites with = the characters that came only from zero padding: for 2 input bytes the
		// bound is 8 / 3 = 2, so only position 3 changes ("Ma" gives "TWE="); for 1 byte,
		// positions 2 and 3 change; for 3 bytes, none do.
		for (int pos = length - 1; pos > (source.length * 4) / 3; pos--) {
			out[pos] = (byte) 61;
		}
		return new String(out);
	}
	
	/**
	 * Base64 encoding
	 * @param text Text to encoding
	 * */
	public String Base64Encode(String text){
		try {
			// Text is turned into UTF-8 bytes before encoding.
			byte[] message = text.getBytes("UTF8");
			return encode(message);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Null gives null; any failure in decode, including an empty string whose padding scan reads
	 * before the array start, gives an empty string.
	 */
	public String Base64Decode(String text){
		if (text == null) {
			return null;
		}
		try {
			byte[] bytes = text.getBytes("UTF8");
			return new String(decode(bytes));
		} 
		catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		
	}
	
	/**
	 *
	 * @param source bytes to decode
	 * @return decoded bytes
	 */
	private static final byte[] decode(byte[] source) {
		// Counts trailing = characters to find where the data ends; outLength is that end minus
		// one per four-character group, so "TWE=" (length 4, end 3) gives 3 - 1 = 2 bytes.
		int end = source.length;
		while (source[end - 1] == (byte) _padding.charAt(0)) {
			end--;
		}
		int outLength = end - (source.length / 4);
		byte[] out = new byte[outLength];
		// Turns each character back into its 6-bit value in place, overwriting the caller's array:
		// = becomes 0, / becomes 63 and + becomes 62; digits add 4, lowercase letters subtract 71
		// and uppercase letters subtract 65.
		for (int pos = 0; pos < source.length; pos++) {
			if (source[pos] == (byte) _padding.charAt(0)) {
				source[pos] = (byte) 0;
			} else if (source[pos] == (byte) 47) {
				source[pos] = (byte) 63;
			} else if (source[pos] == (byte) 43) {
				source[pos] = (byte) 62;
			} else if (source[pos] < (byte) 58 && source[pos] > (byte) 47) {
				source[pos] = (byte) (source[pos] + 4);
			} else if (source[pos] < (byte) 123 && source[pos] > (byte) 96) {
				source[pos] = (byte) (source[pos] - 71);
			} else if (source[pos] < (byte) 91 && source[pos] > (byte) 64) {
				source[pos] = (byte) (source[pos] - 65);
			}
		}
		int srcIndex = 0;
		int outIndex = 0;
		// Writes full three-byte groups while at least three output bytes remain; the two ifs
		// below then write the one or two bytes of a final partial group. For "TWE=", the loop is
		// skipped and the ifs write bytes 0 and 1.
		while (outIndex < outLength - 2) {
			out[outIndex] = (byte) (((source[srcIndex] << 2) & 255) | ((source[srcIndex + 1] >>> 4) & 3));
			out[outIndex + 1] = (byte) (((source[srcIndex + 1] << 4) & 255) | ((source[srcIndex + 2] >>> 2) & 15));
			out[outIndex + 2] = (byte) (((source[srcIndex + 2] << 6) & 255) | (source[srcIndex + 3] & 63));
			srcIndex += 4;
			outIndex += 3;
		}
		if (outIndex < outLength) {
			out[outIndex] = (byte) (((source[srcIndex] << 2) & 255) | ((source[srcIndex + 1] >>> 4) & 3));
		}
		outIndex++;
		if (outIndex < outLength) {
			out[outIndex] = (byte) (((source[srcIndex + 1] << 4) & 255) | ((source[srcIndex + 2] >>> 2) & 15));
		}
		return out;
	}
	
	/**
	 * Returns String of the Base64 Encoded data.
	 * The image bitmap will be compressed according to the specified quality.
	 */
	public String BitmapToBase64(Bitmap image, int quality) {
		// Quality is clamped to 1-100; exactly 100 selects PNG, and anything lower selects JPEG at
		// that quality.
		if (quality <= 0)
			quality = 1;
		if (quality > 100)
			quality = 100;
		if (image == null) {
			// A null bitmap is the one case that throws to the caller instead of returning null.
			throw new NullPointerException("Bitmap cannot be null");
		} 
		else {
			try {
				ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				if (quality == 100) {
					image.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
				} else {
					image.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
				}
				byte[] byteArray = byteArrayOutputStream.toByteArray();
				// Base64.DEFAULT inserts line breaks into the output.
				return Base64.encodeToString(byteArray, Base64.DEFAULT);
			} 
			catch (Exception e) {
				BA.Log(e.getMessage());
				return null;
			}
		}
	}

	/**
	 * Returns bitmap from a base 64 encoded string.
	 */
	public Bitmap Base64ToBitmap(String base64String) {
		try {
			// Malformed Base64 makes decode throw, which returns null; bytes that are not an image
			// make decodeByteArray return null.
			byte[] decodedByte = Base64.decode(base64String, Base64.NO_WRAP);
			return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
		} catch (Exception e) {
			return null;
		}
	}
	
}
