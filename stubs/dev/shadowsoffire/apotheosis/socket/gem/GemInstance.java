// Stand-in for Apotheosis.
package dev.shadowsoffire.apotheosis.socket.gem;

public record GemInstance(Purity purity) implements GemView {}
