package com.soldario.license;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.util.Date;

@SuppressWarnings({ "UnusedDeclaration", "WeakerAccess" })
public final class LicenseData {
      /**
       * Internal reader for license data.
       */
      static final class ByteReader {
            private final byte[] data;
            private int position;

            /**
             * Initializes a new instance of the {@link ByteReader} class.
             */
            public ByteReader(final byte[] data) {
                  this.data = data;
            }

            /**
             * Read string from byte array.
             * Format is: [length][length*bytes]
             */
            public final String readString() {
                  String result = null;
                  // The length is a 4-byte big-endian prefix. For example, bytes 00 00 00 05 give
                  // size 5, and the next five bytes become the string. Masking with 0xff keeps
                  // each byte in the range 0-255. A size or prefix that runs past the end of data
                  // throws instead of returning null.
                  final int size = (data[position++] & 0xff) << 24 |
                      (data[position++] & 0xff) << 16 |
                      (data[position++] & 0xff) << 8 |
                      (data[position++] & 0xff);
                  try {
                        result = new String(data, position, size, "US-ASCII");
                        position += size;
                  } catch (final UnsupportedEncodingException e) {
                        e.printStackTrace();
                  }
                  return result;
            }

            /**
             * Skip current byte.
             */
            public final void skip(final int length) {
                  position++;
            }

            /**
             * Reads long value from byte array.
             */
            public final long readLong() {
                  // Reads 8 bytes big-endian. Masking with 0xFFL stops sign extension: byte 0x80
                  // would otherwise widen to a negative value and set every higher bit.
                  return (data[position++] & 0xFFL) << 56 |
                      (data[position++] & 0xFFL) << 48 |
                      (data[position++] & 0xFFL) << 40 |
                      (data[position++] & 0xFFL) << 32 |
                      (data[position++] & 0xFFL) << 24 |
                      (data[position++] & 0xFFL) << 16 |
                      (data[position++] & 0xFFL) << 8 |
                      (data[position++] & 0xFF);
            }
      }

      private final long creationTime;
      private final long expirationTime;
      private final String licenceType;
      private final String userName;
      private final String reserved;

      /**
       * Initializes a new instance of the {@link LicenseData} class.
       */
      private LicenseData(final byte[] data) {
            final ByteReader reader = new ByteReader(data);
            // Fields must be read in exactly this order: one leading byte, user name, creation
            // time, expiration time, type, then reserved. The license data has to be laid out the
            // same way.
            reader.skip(1); // skip the leading byte
            this.userName = reader.readString();
            this.creationTime = reader.readLong();
            this.expirationTime = reader.readLong();
            this.licenceType = reader.readString();
            this.reserved = reader.readString();
      }

      /**
       * Gets the license creation date.
       */
      public final Date getCreationDate() {
            return new Date(creationTime);
      }

      /**
       * Gets the license expiration date.
       */
      public final Date getExpirationDate() {
            return new Date(expirationTime);
      }

      /**
       * Gets the license type.
       */
      public final String getLicenceType() {
            return licenceType;
      }

      /**
       * Application defined stuff.
       */
      public final String getReserved() {
            return reserved;
      }

      /**
       * Gets the name of the license owner.
       */
      public final String getUserName() {
            return userName;
      }

      /**
       * Checks whether any of the required license values is missing.
       */
      public final boolean isEmpty() {
            // A zero time counts as missing, just like a null name or type.
            return creationTime == 0 || expirationTime == 0 || userName == null || licenceType == null;
      }

      /**
       * Check expiration time of the this license.
       * License can expire by simple timed expiration date.
       * License can expire if time changes back.
       */
      public final boolean isExpired() {
            final long time = System.currentTimeMillis();

            // Expired when now is past the expiration time, or when the clock reads earlier than
            // the creation time, as it does after being set back.
            return (expirationTime < time) ||
                (time < creationTime);
      }

      /**
       * Check if license is valid for the SDK.
       *
       * @return true if license is valid; otherwise false.
       */
      public final boolean isValid() {
            // checking dates and expiration
            if (creationTime > expirationTime) return false;
            // Runs after the ordering check, so an inverted range is rejected before the clock is
            // read.
            if (isExpired()) return false;

            if (userName == null) return false;
            if (licenceType == null) return false;

            return true;
      }

      @Override
      public final String toString() {
            return licenceType + "; " + userName + "; " + reserved;
      }

      /**
       * Reads the encrypted license data stored as a decimal number.
       *
       * @return Byte array representing license data or null if failed.
       */
      private static byte[] readDecimalResource(final Class<?> sender, final String name) {
            String keyAsString = null;
            try {
                  // A resource that isn't found gives null here, and the method then returns null.
                  final InputStream iw = sender.getResourceAsStream(name);
                  if (iw != null) {
                        final byte[] buffer = new byte[512];
                        final ByteArrayOutputStream outstream = new ByteArrayOutputStream();

                        int length;
                        while ((length = iw.read(buffer)) > 0) {
                              outstream.write(buffer, 0, length);
                        }

                        if (outstream.size() > 0)
                              keyAsString = outstream.toString("US-ASCII"); // Support only 7-bit US ASCII

                        iw.close();
                  }
            } catch (final IOException e) {
                  e.printStackTrace();
            }

            if (!TextUtils.isEmpty(keyAsString))
                  return new BigInteger(keyAsString, 10).toByteArray();
            else
                  return null;
      }

      /**
       * Reads the encrypted license data from binary stored resource.
       *
       * @return Byte array representing license data or null if failed.
       */
      private static byte[] readRawResource(final Class<?> sender, final String name) {
            byte[] result = null;

            try {
                  final InputStream iw = sender.getResourceAsStream(name);
                  if (iw != null) {
                        int length;
                        final ByteArrayOutputStream outstream = new ByteArrayOutputStream(128);
                        final byte[] buffer = new byte[128];
                        while ((length = iw.read(buffer)) > 0) {
                              outstream.write(buffer, 0, length);
                        }

                        result = outstream.toByteArray();
                        iw.close();
                  }
            } catch (final IOException e) {
                  e.printStackTrace();
            }

            return result;
      }

      /**
       * Reads the encrypted license data from resource with provided name or from serialized license.
       *
       * @param name       Resource name of the binary (raw) license data.
       * @param namePublic Resource name of the decimal license data - a serialized {@link BigInteger}.
       * @param exponent   RSA Key exponent stored in array format.
       * @param modulus    RSA Key modulus stored in array format.
       * @return License data loaded from resource or null if no resource data was found.
       */
      public static LicenseData fromPackage(final Class<?> sender, final String name, final String namePublic,
                                            final byte[] exponent, final byte[] modulus) {
            LicenseData result = null;
            byte[] data = readRawResource(sender, name);

            // The raw resource wins. An existing but empty raw resource yields an empty array, not
            // null, so the decimal resource is read only when the raw one is absent.
            if (data == null) data = readDecimalResource(sender, namePublic);

            if (data != null) {
                  final BigInteger keyExponent = new BigInteger(1, exponent);
                  final BigInteger keyModulus = new BigInteger(1, modulus);

                  final ByteArrayOutputStream buffer = new ByteArrayOutputStream(data.length);
                  int index = 0;
                  // The block size is the modulus length in whole bytes. A 1024-bit modulus gives
                  // (1024 + 7) / 8 = 128, and a 1025-bit modulus gives 129. The last block may be
                  // shorter.
                  final int step1 = (keyModulus.bitLength() + 7) / 8;

                  while (index < data.length) {
                        int size = Math.min(data.length - index, step1);

                        final byte[] one = new byte[size];
                        System.arraycopy(data, index, one, 0, size);
                        index += size;

                        // Signum 1 makes a block whose first byte has the high bit set read as
                        // positive.
                        final BigInteger big = new BigInteger(1, one);
                        final byte[] reqZeroesBA = big.modPow(keyExponent, keyModulus).toByteArray();

                        // Java sign byte handling
                        if(reqZeroesBA[0]==0){
                            buffer.write(reqZeroesBA, 1, reqZeroesBA.length-1);
                        } else {
                            buffer.write(reqZeroesBA, 0, reqZeroesBA.length);
                        }
                  }

                  // Parsing does no checks. Use isEmpty and isValid for missing or out-of-range
                  // values.
                  result = new LicenseData(buffer.toByteArray());
            }

            return result;
      }
}
