// Stand-in for Minecraft's FriendlyByteBuf: only what this mod calls, a growable byte buffer.
package net.minecraft.network;

import net.minecraft.resources.Identifier;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class FriendlyByteBuf {
	private byte[] bytes = new byte[64];
	private int readerIndex;
	private int writerIndex;

	public FriendlyByteBuf() {}

	public FriendlyByteBuf(byte[] content) {
		this.bytes = Arrays.copyOf(content, Math.max(content.length, 1));
		this.writerIndex = content.length;
	}

	public int readableBytes() {
		return writerIndex - readerIndex;
	}

	public int readerIndex() {
		return readerIndex;
	}

	public int writerIndex() {
		return writerIndex;
	}

	public byte[] toByteArray() {
		return Arrays.copyOfRange(bytes, readerIndex, writerIndex);
	}

	private void ensureWritable(int count) {
		if (writerIndex + count > bytes.length) {
			bytes = Arrays.copyOf(bytes, Math.max(bytes.length * 2, writerIndex + count));
		}
	}

	private void ensureReadable(int count) {
		if (readableBytes() < count) {
			throw new IndexOutOfBoundsException("Need " + count + " bytes, " + readableBytes() + " readable");
		}
	}

	public FriendlyByteBuf writeByte(int value) {
		ensureWritable(1);
		bytes[writerIndex++] = (byte) value;
		return this;
	}

	public byte readByte() {
		ensureReadable(1);
		return bytes[readerIndex++];
	}

	public FriendlyByteBuf writeBoolean(boolean value) {
		return writeByte(value ? 1 : 0);
	}

	public boolean readBoolean() {
		return readByte() != 0;
	}

	public FriendlyByteBuf writeInt(int value) {
		writeByte(value >>> 24);
		writeByte(value >>> 16);
		writeByte(value >>> 8);
		return writeByte(value);
	}

	public int readInt() {
		ensureReadable(4);
		return (readByte() & 0xFF) << 24 | (readByte() & 0xFF) << 16 | (readByte() & 0xFF) << 8 | (readByte() & 0xFF);
	}

	public FriendlyByteBuf writeLong(long value) {
		writeInt((int) (value >>> 32));
		return writeInt((int) value);
	}

	public long readLong() {
		ensureReadable(8);
		return (long) readInt() << 32 | (readInt() & 0xFFFFFFFFL);
	}

	public FriendlyByteBuf writeFloat(float value) {
		return writeInt(Float.floatToIntBits(value));
	}

	public float readFloat() {
		return Float.intBitsToFloat(readInt());
	}

	public FriendlyByteBuf writeDouble(double value) {
		return writeLong(Double.doubleToLongBits(value));
	}

	public double readDouble() {
		return Double.longBitsToDouble(readLong());
	}

	public FriendlyByteBuf writeVarInt(int value) {
		while ((value & ~0x7F) != 0) {
			writeByte((value & 0x7F) | 0x80);
			value >>>= 7;
		}
		return writeByte(value);
	}

	public int readVarInt() {
		int value = 0;
		for (int shift = 0; shift < 35; shift += 7) {
			byte b = readByte();
			value |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) return value;
		}
		throw new IllegalStateException("VarInt too big");
	}

	public FriendlyByteBuf writeUtf(String value) {
		byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
		writeVarInt(utf8.length);
		ensureWritable(utf8.length);
		System.arraycopy(utf8, 0, bytes, writerIndex, utf8.length);
		writerIndex += utf8.length;
		return this;
	}

	public String readUtf() {
		int length = readVarInt();
		ensureReadable(length);
		String value = new String(bytes, readerIndex, length, StandardCharsets.UTF_8);
		readerIndex += length;
		return value;
	}

	public FriendlyByteBuf writeIdentifier(Identifier id) {
		return writeUtf(id.toString());
	}

	public Identifier readIdentifier() {
		return Identifier.parse(readUtf());
	}
}
