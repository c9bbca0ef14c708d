package unnamed;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessageV3;

public abstract class VersioningProto {
	public static final Descriptors.FileDescriptor fileDescriptor;
	public static final GeneratedMessage.GeneratedExtension versioningExtension;

	static {
		versioningExtension = GeneratedMessage.newFileScopedGeneratedExtension(VersioningAnnotationProto.class, VersioningAnnotationProto.versioning);
		String[] descriptorData = new String[]{"\n!udpa/annotations/versioning.proto\u0012\u0010udpa.annotations\u001a google/protobuf/descriptor.proto\"5\n\u0014VersioningAnnotation\u0012\u001d\n\u0015previous_message_type\u0018\u0001 \u0001(\t:^\n\nversioning\u0012\u001f.google.protobuf.MessageOptions\u0018\u00d3\u0088\u00e1\u0003 \u0001(\u000b2&.udpa.annotations.VersioningAnnotationB$Z\"github.com/cncf/xds/go/annotationsb\u0006proto3"};
		Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{DescriptorProtos.getDescriptor()});
		fileDescriptor = descriptor;
		Descriptors.Descriptor annotationDescriptor = (Descriptors.Descriptor)descriptor.getMessageTypes().get(0);
		new GeneratedMessageV3.FieldAccessorTable(annotationDescriptor, new String[]{"PreviousMessageType"});
		versioningExtension.internalInit((Descriptors.FieldDescriptor)descriptor.getExtensions().get(0));
		DescriptorProtos.getDescriptor();
	}
}
