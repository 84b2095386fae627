/*
 * Value object for a graph edge made of three final ints plus a mutable active flag, and all four
 * take part in equality, hashing and the text form.
 */
package graph;

public final class Edge
{
	public final int source, destination, connectionPort;

	public boolean active;

	@Override
	public final boolean equals( Object other )
	{
		if ( this == other ) return true;

		if ( !( other instanceof Edge ) ) return false;

		Edge otherEdge = (Edge) other;

		if ( this.source != otherEdge.source ) return false;

		if ( this.destination != otherEdge.destination ) return false;

		if ( this.connectionPort != otherEdge.connectionPort ) return false;

		if ( this.active != otherEdge.active ) return false;

		return true;
	}

	@Override
	public final int hashCode()
	{
		int result = this.source;

		result = 31 * result + this.destination;

		result = 31 * result + this.connectionPort;

		// Worked example: Edge(1, 2, 3, true) hashes to 1, then 33, then 1026, then 31807. Because
		// active feeds the hash, change it only while the edge is not a key in a hash-based set or
		// map.
		result = 31 * result + ( this.active ? 1 : 0 );

		return result;
	}

	@Override
	public final String toString()
	{
		final StringBuilder builder = new StringBuilder( "Edge(" );

		builder.append( "source=" ).append( this.source );

		builder.append( ", destination=" ).append( this.destination );

		builder.append( ", connectionPort=" ).append( this.connectionPort );

		builder.append( ", active=" ).append( this.active );

		builder.append( ')' );

		return builder.toString();
	}

	public Edge( int source, int destination, int connectionPort, boolean active )
	{
		this.source = source;

		this.destination = destination;

		this.connectionPort = connectionPort;

		this.active = active;
	}

}
