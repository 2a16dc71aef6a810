/*
 * Encrypts and decrypts byte arrays with 16-round TEA on 8-byte blocks under a 16-byte key,
 * chaining each block to the previous plaintext and ciphertext. encrypt frames the data with a
 * header byte holding the pad count, random pad, two random bytes and a seven-zero trailer, then
 * passes each full block to flushBlock. decrypt pulls blocks through decryptChunk and reads the
 * pad count from the first block. Progress lives in instance fields that every call resets, so one
 * instance must run one call at a time.
 */
package com.tencent.webnet;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Random;

public final class TeaCipher
{
  private static int crcPolynomial = 79764919; // 0x4c11db7
			

	private static byte[] createBuffer()
	{
		return (new byte[2]);
	}

  private static int crc32(byte[] data) {
      int crc = 0xffffffff;
      int polynomial = crcPolynomial;
      for (byte b : data) {
          for (int cont = 0 ; cont < 8 ; cont++) {
							boolean flag = (((crc ^ b) >>> 31) == 1);
							crc <<= 1;
							if (flag)
							{
								crc ^= polynomial;
							}
              b <<= 1;
          }
      }
      return ~crc;
  
  }

	private static byte[] teaEncryptWord(int data, byte[] key)
	{
		short[] data_k = new short[2];
		data_k[0] = (short)(data & 65535);
		data_k[1] = (short)(data >>> 16);
		short[] keyWords = new short[4];
		keyWords[0] = (short)(key[1] << 8 | key[0]);
		keyWords[1] = (short)(key[3] << 8 | key[2]);
		keyWords[2] = (short)(key[5] << 8 | key[4]);
		keyWords[3] = (short)(key[7] << 8 | key[6]);

		short v0 = data_k[0];
		short v1 = data_k[1];
		short sum = 0;
		short delta = (short)12895;
		short keysRemaining;

		for (keysRemaining = 32; keysRemaining > 0; keysRemaining--)
		{
			sum += delta;
			v0 = (short)(v0 + ((short)((v1 << 4) + keyWords[0]) ^ ((short)(v1 + sum) ^ (short)((v1 >> 5) + keyWords[1]))));
			v1 = (short)(v1 + ((short)((v0 << 4) + keyWords[2]) ^ ((short)(v0 + sum) ^ (short)((v0 >> 5) + keyWords[3]))));
		}

		byte[] result = new byte[4];
		result[0] = (byte)(v1 >> 8);
		result[1] = (byte)(v1 & 255);
		result[2] = (byte)(v0 >> 8);
		result[3] = (byte)(v0 & 255);
		return result;
	}

	private static int teaDecryptWord(long instruction, byte[] encrypted)
	{
		short[] words = new short[2];
		words[0] = (short)(instruction & 65535);
		words[1] = (short)(instruction >> 16);
		short[] keyWords = new short[4];
		keyWords[0] = (short)(encrypted[1] << 8 | encrypted[0]);
		keyWords[1] = (short)(encrypted[3] << 8 | encrypted[2]);
		keyWords[2] = (short)(encrypted[5] << 8 | encrypted[4]);
		keyWords[3] = (short)(encrypted[7] << 8 | encrypted[6]);

		short keysRemaining = 32;
		short v0 = words[0];
		short v1 = words[1];
		short sum = (short)(keysRemaining * 12895);
		for (keysRemaining = 32; keysRemaining > 0; keysRemaining--)
		{
			v1 = (short)(v1 - ((short)((v0 << 4) + keyWords[2]) ^ ((short)(v0 + sum) ^ (short)((v0 >> 5) + keyWords[3]))));
			v0 = (short)(v0 - ((short)((v1 << 4) + keyWords[0]) ^ ((short)(v1 + sum) ^ (short)((v1 >> 5) + keyWords[1]))));
			sum = (short)(sum + -12895);
		}

		words[0] = v0;
		words[1] = v1;
		int ret = (words[1] << 16) + (words[0] & 65535);
		return ret;
	}

	/**
	 * Packs the four bytes at offset, big-endian, into a long from 0 to 2^32-1. Bytes 01 02 03 04
	 * give 0x01020304, and a byte 0xFF counts as 255, not -1.
	 */
	private static long readUInt32(byte[] data, int offset, int size)
	{
		long ret = 0;
		int end = offset + 4;
		for (int i = offset; i < end; i++)
		{
			ret <<= 8;
			ret |= data[i] & 255;
		}
		ret &= 0xFFFFFFFF;
		ret |= ret >>> 32;
		return ret;

	}

	/**
	 * The random run after the pad and the zero trailer both add to the output size in encrypt.
	 * decrypt subtracts them back out to find the data length.
	 */
	private static int randomLength = 2;
	private static int zeroLength = 7;
	private int outPos;
	private int readOffset;
  private Random random = new SecureRandom();
	private byte[] key;
	/**
	 * Block being filled during encryption; blockPos is its next free index, and reaching 8
	 * triggers flushBlock.
	 */
	private byte[] plainBlock;
	/**
	 * In encrypt, this holds the previous block after its XOR with the ciphertext before it. In
	 * decrypt, it holds the current block's decrypted value, which still needs an XOR with the
	 * previous ciphertext block.
	 */
	private byte[] iv;
	private int blockPos;
	private int counter;
	private int prevOffset;
	private byte[] output;
	/**
	 * Stays true until the first flush; that block is XORed with the zeroed iv because no
	 * ciphertext comes before it.
	 */
	private boolean firstBlock = true;


	/**
	 * Builds the same layout as encrypt, copying length bytes from data starting at index 0.
	 */
	private byte[] encryptWithKey(byte[] data, int offset, int length, byte[] keyParam)
	{
		plainBlock = new byte[8];
		iv = new byte[8];
		blockPos = 1;
		counter = 0;
		prevOffset = 0;
		outPos = 0;
		key = keyParam;
		firstBlock = true;
		blockPos = (length + 1 + randomLength + zeroLength) % 8;
		if (blockPos != 0)
		{
			blockPos = 8 - blockPos;
		}

		output = new byte[(length + blockPos + 1 + randomLength + zeroLength)];
		plainBlock[0] = (byte)((nextRandomInt() & 248) | blockPos);
		int blockIndex = 1;
		for (; blockIndex <= blockPos; blockIndex++)
		{
			plainBlock[blockIndex] = (byte)(nextRandomInt() & 255);
		}

		blockPos++;
		blockIndex = 0;
		for (; blockIndex < plainBlock.length; blockIndex++)
		{
			iv[blockIndex] = 0;
		}

		for (counter = 1; counter <= randomLength;)
		{
			if (blockPos < 8)
			{
				plainBlock[blockPos++] = (byte)(nextRandomInt() & 255);
				counter += 1;
			}
			if (blockPos == 8)
			{
				flushBlock();
			}
		}
		for (int dataPos = 0; length > 0;)
		{
			if (blockPos < 8)
			{
				plainBlock[blockPos++] = data[dataPos++];
				length -= 1;
			}
			
			if (blockPos == 8)
			{
				flushBlock();
			}

		}

		// Trailer of zeroLength zero bytes. Decrypt returns null unless all of them come back as
		// zero.
		counter = 1;
		for (; counter <= zeroLength;)
		{
			if (blockPos < 8)
			{
				plainBlock[blockPos++] = 0;
				counter += 1;
			}

			if (blockPos == 8)
			{
				flushBlock();
			}
		}
		return output;
	}

	/**
	 * Same steps as decrypt, with dataLen as the input size; the length argument is recomputed
	 * from the header before it is used.
	 */
	private byte[] decryptWithKey(byte[] data, int length, int dataLen, byte[] keyParam)
	{   
		prevOffset = 0;
		outPos = 0;
		this.key = keyParam;
		byte[] decrypted  = new byte[8];
		if ((dataLen % 8 != 0) || (dataLen < 16))
		{
			return null;
		}

		iv = decryptBlock(data, 0);
		this.blockPos = iv[0] & 7;
		length = dataLen - this.blockPos - 1 - randomLength - zeroLength;
		if (length < 0)
		{
			return null;
		}

		for (int i = 0; i < decrypted.length; i++)
		{
			decrypted[i] = 0;
		}
		output = new byte[length];
		
		prevOffset = 0;
		outPos = 8;
		readOffset = 8;
		this.blockPos += 1;
		counter = 1;

		while (counter <= randomLength)
		{
			if (blockPos < 8)
			{
				blockPos += 1;
				counter += 1;
			}

			if (blockPos == 8)
			{
				decrypted = data;
				if (!decryptChunk(data, 0, dataLen))
				{
					return null;
				}
			}
		}

		int dataPos = 0;
		while (length != 0)
		{
			if (blockPos < 8)
			{
				output[dataPos] = (byte)(decrypted[0 + prevOffset + blockPos] ^ iv[blockPos]);
				dataPos += 1;
				length -= 1;
				blockPos += 1;
			}

			if (blockPos == 8)
			{
				decrypted = data;
				prevOffset = outPos - 8;
				if (!decryptChunk(data, 0, dataLen))
				{
					return null;
				}
			}
		}

		counter = 1;
		while (counter <= zeroLength)
		{
			if (this.blockPos < 8)
			{
				if ((decrypted[0 + prevOffset + this.blockPos] ^ iv[this.blockPos]) == 0)
				{
					this.blockPos += 1;
				}
				else
				{
					return null;
				}
			}

			if (this.blockPos == 8)
			{
				decrypted = data;
				prevOffset = outPos;
				if (!decryptChunk(data, 0, dataLen))
				{
					return null;
				}
			}

			counter += 1;
		}
		
		return output;
  }

 /**
  * Returns null when the input length is not a multiple of 8, is under 16 bytes, or implies a
  * negative data length. keyParam must hold at least 16 bytes, because the key words are read from
  * offsets 0 to 15.
  */
 public final byte[] decrypt(byte[] encrypted, byte[] keyParam) {
	int dataLen = encrypted.length;
	int length = dataLen;
	
		this.prevOffset = 0;
		outPos = 0;
		this.key = keyParam;
		byte[] data = new byte[8];
		if ((length % 8 != 0) || (length < 16))
		{
			return null;
		}

		this.iv = decryptBlock(encrypted, 0);
		this.blockPos = this.iv[0] & 7;
		// With 16 input bytes and a pad count of 1, the data length is 16-1-1-2-7 = 5, matching
		// the encrypt example.
		length = length - this.blockPos - 1 - randomLength - zeroLength;
		if (length < 0)
		{
			return null;
		}

		// The first ciphertext block has no predecessor, so its plain bytes are XORed against
		// these eight zeros.
		for (int i = 0; i < data.length; i++)
		{
			data[i] = 0;
		}
		this.output = new byte[length];
		
		this.prevOffset = 0;
		this.outPos = 8;
		this.readOffset = 8;
		this.blockPos += 1;
		this.counter = 1;

		// Header, pad and the two random bytes fill at most 10 bytes, so this loop crosses at most
		// one block boundary. After that crossing, prevOffset 0 already names the first ciphertext
		// block, which is the predecessor of block two.
		while (this.counter <= randomLength)
		{
			if (this.blockPos < 8)
			{
				this.blockPos += 1;
				this.counter += 1;
			}

			if (this.blockPos == 8)
			{
				data = encrypted;
				if (!decryptChunk(encrypted, 0, dataLen))
				{
					return null;
				}
			}
		}

		int dataPos = 0;
		while (length != 0)
		{
			if (this.blockPos < 8)
			{
				this.output[dataPos] = (byte)(data[0 + this.prevOffset + this.blockPos] ^ this.iv[this.blockPos]);
				dataPos += 1;
				length -= 1;
				this.blockPos += 1;
			}

			if (this.blockPos == 8)
			{
				data = encrypted;
				// Set before decryptChunk advances outPos, so it names the ciphertext block just
				// before the one about to be read.
				this.prevOffset = this.outPos - 8;
				if (!decryptChunk(encrypted, 0, dataLen))
				{
					return null;
				}
			}
		}

		this.counter = 1;
		while (this.counter <= zeroLength)
		{
			if (this.blockPos < 8)
			{
				if ((data[0 + this.prevOffset + this.blockPos] ^ this.iv[this.blockPos]) == 0)
				{
					this.blockPos += 1;
				}
				else
				{
					return null;
				}
			}

			if (this.blockPos == 8)
			{
				data = encrypted;
				this.prevOffset = this.outPos;
				if (!decryptChunk(encrypted, 0, dataLen))
				{
					return null;
				}
			}

			this.counter += 1;
		}
		
		return this.output;
 }

  /**
   * Output is data.length plus pad plus 10 bytes. The random header bits, pad and random run make
   * the output vary between calls for the same input.
   */
  private byte[] encrypt(byte[] data, byte[] keyParam)
	{
		plainBlock = new byte[8];
		iv = new byte[8];
		blockPos = 1;
		counter = 0;
		prevOffset = 0;
		outPos = 0;
		key = keyParam;
		firstBlock = true;
		// With 5 data bytes, 5+1+2+7 = 15 and 15 % 8 = 7, so the pad is 1 and the output is 16
		// bytes. With 6 bytes the sum is already 16, so the pad is 0.
		blockPos = (data.length + 1 + randomLength + zeroLength) % 8;
		if (blockPos != 0)
		{
			blockPos = 8 - blockPos;
		}

		output = new byte[(data.length + blockPos + 1 + randomLength + zeroLength)];
		// Five random high bits plus the pad count (0 to 7) in the low three bits, which decrypt
		// recovers with & 7.
		plainBlock[0] = (byte)((nextRandomInt() & 248) | blockPos);
		int blockIndex = 1;
		for (; blockIndex <= blockPos; blockIndex++)
		{
			plainBlock[blockIndex] = (byte)(nextRandomInt() & 255);
		}

		blockPos++;
		blockIndex = 0;
		for (; blockIndex < plainBlock.length; blockIndex++)
		{
			iv[blockIndex] = 0;
		}

		for (counter = 1; counter <= randomLength;)
		{
			if (blockPos < 8)
			{
				plainBlock[blockPos++] = (byte)(nextRandomInt() & 255);
				counter += 1;
			}
			if (blockPos == 8)
			{
				flushBlock();
			}
		}
		blockIndex = 0;
		int length = data.length;
		for (int dataPos = blockIndex; length > 0;)
		{
			if (blockPos < 8)
			{
				plainBlock[blockPos++] = data[dataPos++];
				length -= 1;
			}
			
			if (blockPos == 8)
			{
				flushBlock();
			}

		}

		counter = 1;
		for (; counter <= zeroLength;)
		{
			if (blockPos < 8)
			{
				plainBlock[blockPos++] = 0;
				counter += 1;
			}

			if (blockPos == 8)
			{
				flushBlock();
			}
		}
		return output;
	}
	
	/**
	 * Runs 16 TEA rounds on the first 8 bytes of data as two big-endian words, with the key as
	 * four big-endian words, and writes the result back big-endian. Because + binds tighter than
	 * ^, each round line computes ((v<<4)+k) ^ (v+sum) ^ ((v>>>5)+k).
	 */
	private byte[] encryptBlock(byte[] data)
	{
		try
		{
			long v0 = readUInt32(data, 0, 4);
			long v1 = readUInt32(data, 4, 4);
			long k0 = readUInt32(key, 0, 4);
			long k1 = readUInt32(key, 4, 4);
			long k2 = readUInt32(key, 8, 4);
			long k3 = readUInt32(key, 12, 4);
			long sum = 0;
			int cycle = 16;
			long delta = 2654435769L; // 0x9e3779b9
			
			while (cycle-- > 0)
			{
				sum += delta;
				// Masking keeps each value below 2^32 despite long arithmetic, so the later >>> 5
				// shifts bring in no high bits.
				sum &= 0xFFFFFFFFL;
				v0 += (v1 << 4) + k0 ^ v1 + sum ^ (v1 >>> 5) + k1;
				v0 &= 0xFFFFFFFFL;
				v1 += (v0 << 4) + k2 ^ v0 + sum ^ (v0 >>> 5) + k3;
				v1 &= 0xFFFFFFFFL;
			}


			ByteArrayOutputStream bo = new ByteArrayOutputStream(8);
			DataOutputStream writer = new DataOutputStream(bo);
			writer.writeInt((int)v0);
			writer.writeInt((int)v1);
			writer.close();
			return bo.toByteArray();
		}
		catch (IOException ex)
		{
			return null;
		}
		
	}

	private byte[] decryptBlock(byte[] data, int offset)
	{
		try
		{
			long v0 = readUInt32(data, offset, 4);
			long v1 = readUInt32(data, offset + 4, 4);
			long k0 = readUInt32(key, 0, 4);
			long k1 = readUInt32(key, 4, 4);
			long k2 = readUInt32(key, 8, 4);
			long k3 = readUInt32(key, 12, 4);
			// 16 times delta mod 2^32 is 0xE3779B90, the sum left after 16 encrypt rounds; the
			// rounds then run backwards, undoing v1 before v0.
			long sum = 3816266640L; // 0xE3779B90
     	int cycle = 16;
			long delta = 2654435769L; // 0x9e3779b9

			while (cycle-- > 0)
			{
				v1 -= (v0 << 4) + k2 ^ v0 + sum ^ (v0 >>> 5) + k3;
				v1 &= 0xFFFFFFFFL;
				v0 -= (v1 << 4) + k0 ^ v1 + sum ^ (v1 >>> 5) + k1;
				v0 &= 0xFFFFFFFFL;
	      sum -= delta;
				sum &= 0xFFFFFFFFL;
			}


			ByteArrayOutputStream bo = new ByteArrayOutputStream(8);
			DataOutputStream writer = new DataOutputStream(bo);
			writer.writeInt((int)v0);
			writer.writeInt((int)v1);
			writer.close();

			return bo.toByteArray();
		}
		catch (IOException ex)
		{
			return null;
		}
	}

	private byte[] decryptFirstBlock(byte[] data)
	{
		return decryptBlock(data, 0);
	}

	/**
	 * plainBlock is XORed with the previous ciphertext block (or the zero iv for the first block),
	 * encrypted, and then XORed with the previous block's pre-encryption value held in iv. That
	 * pre-encryption value is then saved in iv, and prevOffset moves to the block just written.
	 */
	private void flushBlock()
	{
		int i = 0;
		for (; i < 8; i++)
		{
			if (firstBlock)
			{
				plainBlock[i] = (byte)(plainBlock[i] ^ iv[i]);
			}
			else
			{
				plainBlock[i] = (byte)(plainBlock[i] ^ output[i + prevOffset]);
			}
		}
		byte[] block = encryptBlock(plainBlock);
		System.arraycopy(block, 0, output, outPos, 8);

		i = 0;
		for (; i < 8; i++)
		{
			output[i + outPos] = (byte)(output[i + outPos] ^ iv[i]);
		}
		block = plainBlock;
		// iv is overwritten only after the output XOR above, which still needs the previous
		// block's value.
		System.arraycopy(block, 0, iv, 0, 8);
		prevOffset = outPos;
		outPos += 8;
		blockPos = 0;
		firstBlock = false;
	}


	/**
	 * XORs the ciphertext block at outPos into iv, which holds the last decrypted value, then
	 * decrypts the result. This gives the new block's value before its XOR with the previous
	 * ciphertext. Once readOffset reaches dataLen it returns true and leaves iv unchanged; a null
	 * from decryptBlock makes it return false.
	 */
	private boolean decryptChunk(byte[] data, int offset, int dataLen)
	{
		blockPos = 0;

		while (blockPos < 8)
		{
			if (readOffset + blockPos >= dataLen)
			{
				return true;
			}

			iv[blockPos] = (byte)(iv[blockPos] ^ data[offset + outPos + blockPos]);
			blockPos += 1;
		}

		iv = decryptBlock(iv, 0);
		if (iv == null)
		{
			return false;
		}

		readOffset += 8;
		outPos += 8;
		blockPos = 0;
		return true;
	}

  private int nextRandomInt()
  {
    return this.random.nextInt();
  }
}
