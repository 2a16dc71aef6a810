/*
 * Decodes tagged values straight from a ByteBuffer without a target struct. readValue reads a
 * field head, switches on its type code and returns a TaggedValue, recursing for maps, lists and
 * structs. Strings are decoded with the public encoding field, which the private constructors set
 * to GBK. The public buffer field holds the read position shared by all calls, and it must be set
 * before readValue because the public no-argument constructor leaves it null. A struct-end marker,
 * an unknown type code or running out of bytes each produce null.
 */
package com.a.report;

import com.jce.struct.TaggedInt;
import com.jce.struct.TaggedValue;
import com.a.c.b.WireInputStream;
import com.a.c.b.FieldHead;
import java.io.UnsupportedEncodingException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class JceBufferReader
{

	public JceBufferReader()
	{
	}

	private JceBufferReader(AchInfo pAchInfo)
	{
	}

	private JceBufferReader(ByteBuffer pBuffer)
    {
        encoding = "GBK";
        buffer = pBuffer;
    }

	private JceBufferReader(byte pBuffer[])
    {
        encoding = "GBK";
        buffer = ByteBuffer.wrap(pBuffer);
    }

	/**
	 * Always returns 0. Later readString calls use the new encoding name.
	 */
	public int setEncoding(String pEncoding)
    {
        encoding = pEncoding;
        return 0;
    }
	
    public TaggedValue readValue()
    {
        FieldHead head;
    	try {

            head = new FieldHead();
            WireInputStream.readHead(head, buffer);
	        switch(head.type)
	        {
	        case 0:
	        	return TaggedValue.of(buffer.get(), head.tag);

	        case 1:
	        	return TaggedValue.of(buffer.getShort(), head.tag);

	        case 2:
	        	return TaggedValue.of(buffer.getInt(), head.tag);

	        case 3:
	        	return TaggedValue.of(buffer.getLong(), head.tag);

	        case 4:
	        	return TaggedValue.of(buffer.getFloat(), head.tag);

	        case 5:
	        	return TaggedValue.of(buffer.getDouble(), head.tag);

	        case 6:
	        {
	            int len;
                // Type 6 stores its length in one signed byte, so negative values are shifted up:
                // a byte of -56 gives 200, and the length range is 0 to 255.
                if((len = buffer.get()) < 0)
	                len += 256;
	            return readString(head, len);
	        }
	        case 7:
	        {
	            int len = buffer.getInt();
	            return readString(head, len);
	        }

	        case 8:
	        {
	            // The element count is itself a tagged value, read recursively and then bounded by
	            // checkLength before the arrays are sized.
	            int len = checkLength(((TaggedInt)readValue()).intValue());
	            TaggedValue keys[] = new TaggedValue[len];
	            TaggedValue values[] = new TaggedValue[len];
	            for (int i = 0; i < len; i++)
                {
                    keys[i] = readValue();
                    values[i] = readValue();
                }

	            return TaggedValue.map(keys, values, head.tag);
	        }
	
	       case 9:
	       {
	            int len = checkLength(((TaggedInt)readValue()).intValue());
	            TaggedValue values[] = new TaggedValue[len];
	            for(int i = 0; i < len; i++)
	            	values[i] = readValue();
	            
	            return TaggedValue.list(values, head.tag);
	       }
	       case 10:
	       {
	           List structValues;
	           // Fields are collected until readValue returns null. That happens on a type 11
	           // head, and also when the buffer underflows.
	           for(structValues = new ArrayList(); true;)
	           {
	               TaggedValue value;
	               if((value = readValue()) != null)
                   {
                       structValues.add(value);
                   } else
                   {
                       return TaggedValue.struct((TaggedValue[])structValues.toArray(new TaggedValue[0]), head.tag);
                   }
	           }
	       }
	
	       case 11:
	       {
	            return null;
	       }
	       case 12:
	       {
	           return TaggedValue.zero(head.tag);
	       }
	       case 13:
	       {
	           // The tag is saved first because the second readHead overwrites the same FieldHead
	           // with the element's head.
	           int tag = head.tag;
	           WireInputStream.readHead(head, buffer);
	           if(head.type != 0)
	           {
	               throw new com.a.c.b.DecodeException((new StringBuilder()).append("type mismatch, simple_list only support byte, tag: ").append(tag).append(", type: ").append(head.type).toString());
	           } else
	           {
	               int len = checkLength(((TaggedInt)readValue()).intValue());
	               byte bytes[] = new byte[len];
	               buffer.get(bytes);
	               return TaggedValue.of(bytes, tag);
	           }
	        }
	       default:
	       	return null;
	   }
   } catch (BufferUnderflowException ex)
   {
       return null;
   }
 }
	/**
	 * Reads len raw bytes after checkLength and decodes them with encoding. If that name is
	 * unsupported, it falls back to the platform default charset. When called outside readValue,
	 * an underflow propagates as an exception.
	 */
	public TaggedValue readString(FieldHead head, int len)
	{
	   byte bytes[] = new byte[checkLength(len)];
	   buffer.get(bytes);
	   String str;
	   try
	   {
	       str = new String(bytes, encoding);
	   }
	   catch (UnsupportedEncodingException ex)
       {
           str = new String(bytes);
       }

	   return TaggedValue.of(str, head.tag);
	}

	private int checkLength(int len)
	{
	   if (len < 0)
	       throw new com.a.c.b.DecodeException("invalid length: " + len);
	   if (len > buffer.remaining())
	       throw new BufferUnderflowException();
	   return len;
	}

	public String encoding;
    public ByteBuffer buffer;
    private AchInfo achInfo;
}
